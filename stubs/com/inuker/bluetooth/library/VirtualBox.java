/*
 * Stand-in for the scooter's BLE box ("DXKJ"), a device these machines lack: a virtual device that
 * the BluetoothClient stand-in finds, links and hands the app's frames to. It answers the app's
 * frame protocol from its own state:
 *   A1 ...             -> A2 r (r random, K = CmdUtils.calcRanNum(r))
 *   A3 codeK(content)  -> A4 codeK(reply), content[1] must be r; reply[0] = command,
 *                         reply[1] = result (0 ok, 1 fail, 2 locked, 3 wrong password), then data.
 * Commands carry the password in content[2..7] (0x1D and 0x1E carry none); five wrong ones in a
 * row lock the box for a minute.
 * In range by default: one box, DXKJ,C8:47:8C:10:00:01,36,123456,861234567890123. The system
 * property ble.devices replaces that list: entries split by ';', each
 * name,mac[,version[,password[,imei]]]; a field left out keeps the default.
 */
package com.inuker.bluetooth.library;

import android.os.SystemClock;

import com.hj.carplay.application.AppConfig;
import com.hj.carplay.bluetooth.CmdConstant;
import com.hj.carplay.bluetooth.CmdUtils;
import com.hj.carplay.utils.EncodeLUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class VirtualBox {
    static final UUID SERVICE = UUID.fromString(AppConfig.BLE_SERVICE_UUID);
    static final UUID NOTIFY = UUID.fromString(AppConfig.BLE_NOTIFY_UUID);
    static final UUID WRITE = UUID.fromString(AppConfig.BLE_WRITE_UUID);
    private static final String[] DEFAULTS = {"DXKJ", "C8:47:8C:10:00:01", "36", "123456", "861234567890123"};
    private static final Random RANDOM = new Random();

    public final String name;
    public final String mac;
    public final int version;
    public String password;
    public final String imei;
    public int voltage = 60;
    public int hardwareVersion = 2;
    public int pushThreshold = 30;
    public int ridingThreshold = 10;
    public int controllerType = 1;
    public boolean engineOn;
    public boolean fortified;
    public boolean autoFortify;
    /** 0x07/08 lock on stop, 0x09/0A auto sense, 0x0B/0C charge mode, 0x0D/0E horn alarm. */
    public final boolean[] switches = new boolean[4];
    public final byte[] quietTime = new byte[4];
    public int shaking;
    public int fortifyTime;
    /** Finger slots 1-5 (riding) and 6-10 (seat lock). */
    public final boolean[] fingers = new boolean[11];

    private String pendingPassword;
    private int wrongPasswords;
    private long lockedUntil;
    private Byte random;

    VirtualBox(String[] fields) {
        name = fields[0];
        mac = fields[1];
        version = Integer.parseInt(fields[2]);
        password = fields[3];
        imei = fields[4];
    }

    static List<VirtualBox> inRange() {
        List<VirtualBox> list = new ArrayList<>();
        for (String entry : System.getProperty("ble.devices", String.join(",", DEFAULTS)).split(";")) {
            String[] fields = DEFAULTS.clone();
            String[] given = entry.trim().split(",");
            System.arraycopy(given, 0, fields, 0, Math.min(given.length, fields.length));
            list.add(new VirtualBox(fields));
        }
        return list;
    }

    /** Takes one 16-byte frame the app wrote; returns the 16-byte answer, or null for none. */
    byte[] receive(byte[] frame) {
        if (frame.length != CmdConstant.TOTAL_LENGTH) {
            return null;
        }
        byte[] answer = new byte[CmdConstant.TOTAL_LENGTH];
        if (frame[0] == CmdConstant.STEP_ONE) {
            Arrays.fill(answer, (byte) 0xF0);
            answer[0] = CmdConstant.STEP_TWO;
            answer[1] = random = (byte) RANDOM.nextInt(256);
            return answer;
        }
        if (frame[0] != CmdConstant.STEP_THREE || random == null) {
            return null;
        }
        int key = CmdUtils.calcRanNum(random);
        byte[] content = crypt(false, key, Arrays.copyOfRange(frame, 1, CmdConstant.TOTAL_LENGTH));
        byte[] reply = content[1] == random ? reply(content) : new byte[]{content[0], CmdConstant.DR_FAIL, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        random = null;
        answer[0] = CmdConstant.STEP_FOUR;
        System.arraycopy(crypt(true, key, reply), 0, answer, 1, CmdConstant.CONTENT_LENGTH);
        return answer;
    }

    private static byte[] crypt(boolean encode, int key, byte[] data) {
        switch (key) {
            case 0:
                return encode ? EncodeLUtils.code0(data) : EncodeLUtils.decode0(data);
            case 1:
                return encode ? EncodeLUtils.code1(data) : EncodeLUtils.decode1(data);
            case 2:
                return encode ? EncodeLUtils.code2(data) : EncodeLUtils.decode2(data);
            default:
                return encode ? EncodeLUtils.code3(data) : EncodeLUtils.decode3(data);
        }
    }

    private byte[] reply(byte[] content) {
        byte[] reply = new byte[CmdConstant.CONTENT_LENGTH];
        byte cmd = reply[0] = content[0];
        if (cmd != CmdConstant.C_0X1D && cmd != CmdConstant.C_0X1E) {
            long now = SystemClock.uptimeMillis();
            if (now < lockedUntil) {
                reply[1] = CmdConstant.DR_PWD_LOCKED;
                return reply;
            }
            if (!password.equals(new String(content, 2, 6))) {
                if (++wrongPasswords >= 5) {
                    wrongPasswords = 0;
                    lockedUntil = now + 60 * 1000;
                }
                reply[1] = CmdConstant.DR_PWD_ERROR;
                return reply;
            }
            wrongPasswords = 0;
        }
        switch (cmd) {
            case CmdConstant.C_0X1C:
                reply[3] = (byte) voltage;
                reply[4] = (byte) version;
                break;
            case CmdConstant.C_0X19:
                // IMEI as BCD in [1..8], padded with a 0 nibble
                for (int i = 0; i < 8; i++) {
                    reply[1 + i] = (byte) Integer.parseInt((imei + "0").substring(2 * i, 2 * i + 2), 16);
                }
                reply[11] = (byte) voltage;
                break;
            case CmdConstant.C_0X18:
                // sim ok, gsm signal, satellites, located, push threshold, device type, controller
                // type, days used (2 bytes), software version, voltage, riding threshold, hardware
                // version, TCP linked
                byte[] status = {1, 25, 8, 1, (byte) pushThreshold, 1, (byte) controllerType, 0, 0,
                        (byte) version, (byte) voltage, (byte) ridingThreshold, (byte) hardwareVersion, 1};
                System.arraycopy(status, 0, reply, 1, status.length);
                break;
            case CmdConstant.C_0X1A:
                pushThreshold = content[8] & 0xFF;
                ridingThreshold = content[9] & 0xFF;
                controllerType = content[10] & 0xFF;
                break;
            case CmdConstant.C_0X11:
                pendingPassword = new String(content, 8, 6);
                break;
            case CmdConstant.C_0X1D:
                if (pendingPassword == null) {
                    reply[1] = CmdConstant.DR_FAIL;
                } else {
                    password = pendingPassword;
                    pendingPassword = null;
                }
                break;
            case CmdConstant.C_0X01:
            case CmdConstant.C_0X02:
                engineOn = cmd == CmdConstant.C_0X01;
                break;
            case CmdConstant.C_0X03:
            case CmdConstant.C_0X04:
            case CmdConstant.C_0X16:
                // find the scooter, open the seat lock, test the fingers: actions without state
                break;
            case CmdConstant.C_0X05:
            case CmdConstant.C_0X06:
                fortified = cmd == CmdConstant.C_0X05;
                break;
            case CmdConstant.C_0X07:
            case CmdConstant.C_0X08:
            case CmdConstant.C_0X09:
            case CmdConstant.C_0X0A:
            case CmdConstant.C_0X0B:
            case CmdConstant.C_0X0C:
            case CmdConstant.C_0X0D:
            case CmdConstant.C_0X0E:
                switches[(cmd - CmdConstant.C_0X07) / 2] = (cmd & 1) == 1;
                break;
            case CmdConstant.C_0X0F:
                System.arraycopy(content, 8, quietTime, 0, quietTime.length);
                break;
            case CmdConstant.C_0X10:
                shaking = content[8];
                break;
            case CmdConstant.C_0X12:
                fortifyTime = content[8];
                break;
            case CmdConstant.C_0X13:
            case CmdConstant.C_0X14:
                int slot = content[8];
                if (slot < 1 || slot > 10 || (slot <= 5) != (cmd == CmdConstant.C_0X13)) {
                    reply[1] = CmdConstant.DR_FAIL;
                } else {
                    fingers[slot] = true;
                }
                break;
            case CmdConstant.C_0X1E:
                autoFortify = content[2] == 1;
                break;
            default:
                reply[1] = CmdConstant.DR_FAIL;
        }
        return reply;
    }
}
