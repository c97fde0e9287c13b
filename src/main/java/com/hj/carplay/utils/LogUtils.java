/*
 * Forwards log messages to Timber only while the static isDebug flag is true, so clearing it at
 * runtime silences every method here. The one-argument d, e, i and v use Timber's default tag,
 * while the one-argument w uses the tag field.
 */
package com.hj.carplay.utils;

import timber.log.Timber;

public class LogUtils {
    /**
     * Only w(String) reads this field; the two-argument overloads shadow it with their own
     * parameter.
     */
    public static final  String tag = "hj";
    public static boolean isDebug = true;


    public static void d(String message){
        if (isDebug){
            Timber.d(message);
        }
    }

    public static void d(String tag, String message){
        if (isDebug){
           Timber.tag(tag).d(message);
        }
    }

    public static void e(String message){
        if (isDebug){
            Timber.e(message);
        }
    }

    public static void e(String tag, String message){
        if (isDebug){
            Timber.tag(tag).e(message);
        }
    }

    public static void i(String message){
        if (isDebug){
            Timber.i(message);
        }
    }

    public static void i(String tag, String message){
        if (isDebug){
            Timber.tag(tag).i(message);
        }
    }

    public static void v(String message){
        if (isDebug){
            Timber.v(message);
        }
    }

    public static void v(String tag, String message){
        if (isDebug){
            Timber.tag(tag).v(message);
        }
    }

    public static void w(String message){
        if (isDebug){
            Timber.tag(tag).w(message);
        }
    }

    public static void w(String tag, String message){
        if (isDebug){
            Timber.tag(tag).w(message);
        }
    }
}
