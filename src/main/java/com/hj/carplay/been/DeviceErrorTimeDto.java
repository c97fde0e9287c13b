/*
 * Serializable pair of an integer count and a long time value, with plain accessors.
 */
package com.hj.carplay.been;

import java.io.Serializable;

public class DeviceErrorTimeDto implements Serializable {
    private int timeCount;
    private long errTime;

    public DeviceErrorTimeDto(int count, long time) {
        this.timeCount = count;
        this.errTime = time;
    }

    public int getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(int timeCount) {
        this.timeCount = timeCount;
    }

    public long getErrTime() {
        return errTime;
    }

    public void setErrTime(long errTime) {
        this.errTime = errTime;
    }
}
