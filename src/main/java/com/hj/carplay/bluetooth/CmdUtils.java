/*
 * Builds the byte commands sent to the device and checks one of its replies. Most builders start
 * from getCmdByType, which lays out a 15-byte payload: the command byte, a zero, the six stored
 * password bytes from SpUtils, and zeros from index 8 that callers fill with parameters. Verify
 * commands append the date and time from DeviceUtils.getTimes. getSendCmd and getPwdCmd store a
 * payload in CmdConstant.CMD_CONTENT and return a 16-byte step frame of marker and filler.
 * checkDeviceParams compares a parameter reply against thresholds and versions saved in SpUtils.
 */
package com.hj.carplay.bluetooth;

import com.hj.carplay.application.AppConfig;
import com.hj.carplay.been.AutoCmdBean;
import com.hj.carplay.utils.LogUtils;
import com.hj.carplay.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CmdUtils {

	/** 获取校验密码命令 */
	public static byte[] getCmdByVerifyDevice() {
		// The stored password must encode to at least six bytes in the platform charset, or
		// indexing throws. Layout: [0]=0x1C, [1]=0, [2..7] password, [8..13] two-digit year,
		// month, day, hour, minute, second, [14]=0.
		byte[] bytes = SpUtils.getDevicePs().getBytes();

		int[] times = DeviceUtils.getTimes();
		// The loop only logs each time field; it does not change the command.
		for (int time : times) {
			LogUtils.e("hj getCmdByVerifyDevice time=" + time);
		}
		byte[] cmd = new byte[] { CmdConstant.C_0X1C,
				0, bytes[0], bytes[1], bytes[2],
				bytes[3], bytes[4], bytes[5], (byte) times[0],
				(byte) times[1], (byte) times[2], (byte) times[3],
				(byte) times[4], (byte) times[5],
				0 };

		return cmd;
	}

	/** 获取校验密码命令 */
	public static byte[] getCmdByVerifyDevice(byte[] psBytes) {

		// Same layout as the no-argument overload, but the caller supplies the password bytes, so
		// psBytes needs at least six entries.
		int[] times = DeviceUtils.getTimes();
		byte[] cmd = new byte[] { CmdConstant.C_0X1C,
				0, psBytes[0], psBytes[1],
				psBytes[2], psBytes[3], psBytes[4], psBytes[5],
				(byte) times[0], (byte) times[1], (byte) times[2],
				(byte) times[3], (byte) times[4], (byte) times[5],
				0 };

		return cmd;
	}

	public static byte[] getCmdTestByVerifyDevice(byte[] psBytes) {
		// Same layout as getCmdByVerifyDevice(byte[]); only the command byte differs (C_TEST_0X01
		// instead of 0x1C).
		int[] times = DeviceUtils.getTimes();
		byte[] cmd = new byte[] { CmdConstant.C_TEST_0X01,
				0, psBytes[0], psBytes[1],
				psBytes[2], psBytes[3], psBytes[4], psBytes[5],
				(byte) times[0], (byte) times[1], (byte) times[2],
				(byte) times[3], (byte) times[4], (byte) times[5],
				0 };
		return cmd;
	}

	/** 根据类型指令获取指令操作 */
	public static byte[] getCmdByType(byte b) {
		String ps = SpUtils.getDevicePs();
		// Indexes 8 to 14 stay zero here; callers such as getCmdByEight and getCmdBySettings write
		// their parameters from index 8.
		byte[] cmd = new byte[CmdConstant.CONTENT_LENGTH];

		// Bytes come from the default charset, so a stored password shorter than six bytes throws
		// at the indexing below.
		byte[] bytes = ps.getBytes();
		cmd[0] = b;
		cmd[1] = 0;
		cmd[2] = bytes[0];
		cmd[3] = bytes[1];
		cmd[4] = bytes[2];
		cmd[5] = bytes[3];
		cmd[6] = bytes[4];
		cmd[7] = bytes[5];

		return cmd;
	}

	public static byte[] getSwFortifyOver(byte b) {
		// Unlike getCmdByType, this payload carries no password: only index 0 and index 2 are set,
		// and the rest stay zero.
		byte[] cmd = new byte[CmdConstant.CONTENT_LENGTH];
		cmd[0] = CmdConstant.C_0X1E;
		cmd[2] = b;

		return cmd;
	}

	/** 修改密码 */
	public static byte[] getCmdByUpdatePassword(String ps) {
		byte[] bytes = ps.getBytes();
		// The old password sits at indexes 2 to 7 and the new one at 8 to 13; both must be at
		// least six bytes long.
		byte[] cmd = getCmdByType(CmdConstant.C_0X11);

		cmd[8] = bytes[0];
		cmd[9] = bytes[1];
		cmd[10] = bytes[2];
		cmd[11] = bytes[3];
		cmd[12] = bytes[4];
		cmd[13] = bytes[5];
		cmd[14] = 0;

		return cmd;
	}

	/** 修改免打扰时间 */
	public static byte[] getCmdByQuietTime(byte[] data) {
		// Returns null when fewer than four bytes are given, so callers must check. The bytes go
		// to indexes 8 to 11 in the order getQuietTimeString reads them back.
		if (data.length >= 4) {
			byte[] cmd = getCmdByType(CmdConstant.C_0X0F);

			cmd[8] = data[0];
			cmd[9] = data[1];
			cmd[10] = data[2];
			cmd[11] = data[3];

			return cmd;
		} else
			return null;
	}

	/** 运行参数 */
	public static byte[] getCmdBySettings(byte[] data) {
		// There is no length check, so data must hold at least three bytes.
		byte[] cmd = getCmdByType(CmdConstant.C_0X1A);

		cmd[8] = data[0];
		cmd[9] = data[1];
		cmd[10] = data[2];

		return cmd;
	}

	/** 设置震动 */
	public static byte[] getCmdByShaking(int b) {
		byte[] cmd = getCmdByType(CmdConstant.C_0X10);

		// Maps a list index to a device level in reverse: 0 (high) becomes 2, 1 (medium) becomes
		// 1, 2 (low) becomes 0. Any other value leaves 0, the same as low. This matches
		// DeviceUtils.midShaking and lowShaking.
		switch (b) {
		case 0:
			cmd[8] = CmdConstant.C_0X02;
			break;
		case 1:
			cmd[8] = CmdConstant.C_0X01;
			break;
		case 2:
			cmd[8] = 0;
			break;
		}

		return cmd;
	}

	public static byte[] getCmdByEight(byte b, int p) {
		byte[] cmd = getCmdByType(b);
		// The cast keeps only the low 8 bits; for example, p=300 is written as 44.
		cmd[8] = (byte) p;
		return cmd;
	}

	public static byte[] getRegisterFingerCmd(byte type) {
		// A 16-byte frame: 0xA5, the type byte, then fourteen 0xF0 filler bytes.
		byte[] cmd = new byte[] { (byte) 0xA5, type, (byte) 0xF0, (byte) 0xF0,
				(byte) 0xF0, (byte) 0xF0, (byte) 0xF0, (byte) 0xF0,
				(byte) 0xF0, (byte) 0xF0, (byte) 0xF0, (byte) 0xF0,
				(byte) 0xF0, (byte) 0xF0, (byte) 0xF0, (byte) 0xF0 };
		return cmd;
	}

	/** 发送校验码 */
	public static byte[] getSendCmd(byte[] b) {
		// The payload is kept by reference, so later writes to b show through
		// CmdConstant.CMD_CONTENT.
		CmdConstant.CMD_CONTENT = b;
		byte[] cmd = new byte[] { CmdConstant.STEP_ONE, (byte) 0xF0,
				(byte) 0xF0, (byte) 0xF0, (byte) 0xF0, (byte) 0xF0,
				(byte) 0xF0, (byte) 0xF0, (byte) 0xF0, (byte) 0xF0,
				(byte) 0xF0, (byte) 0xF0, (byte) 0xF0, (byte) 0xF0,
				(byte) 0xF0, (byte) 0xF0 };
		return cmd;
	}

	public static int calcRanNum(byte ranNum) {
		// Reads the byte as unsigned (0 to 255) and splits it into four bands 0 to 3. For example,
		// 200 gives 3 and 63 gives 0.
		return (ranNum & 0x000000FF) / 64;
	}

	/** 验证密码 */
	public static byte[] getPwdCmd(byte[] b) {
		CmdConstant.CMD_CONTENT = b;
		byte[] cmd = new byte[] { CmdConstant.STEP_TEST_ONE, (byte) 0xF1,
				(byte) 0xF1, (byte) 0xF1, (byte) 0xF1, (byte) 0xF1,
				(byte) 0xF1, (byte) 0xF1, (byte) 0xF1, (byte) 0xF1,
				(byte) 0xF1, (byte) 0xF1, (byte) 0xF1, (byte) 0xF1,
				(byte) 0xF1, (byte) 0xF1 };
		return cmd;
	}

	public static int getFingerRanNum(byte type) {
		int[] ranNums = { 1, 2, 3, 4, 5 };

		// r is drawn for every type. Type 0x13 yields 1 to 5, type 0x14 yields 6 to 10, and any
		// other type returns 1.
		int r = new Random().nextInt(5);
		int num = 1;

		if (type == CmdConstant.C_0X13) { // 注册指纹
			num = ranNums[r];
		}

		if (type == CmdConstant.C_0X14) { // 注册坐垫锁
			int[] lockNums = { 6, 7, 8, 9, 10 };
			num = lockNums[r];
		}

		return num;
	}

	public static List<AutoCmdBean> getAutoCmdList() {
		// A new list is built on each call; C_0X02 appears twice, first and second to last.
		List<AutoCmdBean> dl = new ArrayList<AutoCmdBean>();
		dl.add(new AutoCmdBean("熄火", CmdConstant.C_0X02, 1500L,""));
		dl.add(new AutoCmdBean("启动", CmdConstant.C_0X01, 1500L,""));
		dl.add(new AutoCmdBean("座垫锁", CmdConstant.C_0X04, 1500L,""));
		dl.add(new AutoCmdBean("设防", CmdConstant.C_0X05, 1500L,""));
		dl.add(new AutoCmdBean("设防完成,请模拟敲动震动",CmdConstant.C_0X06, 8000L,""));
		dl.add(new AutoCmdBean("请录入用车指纹",CmdConstant.C_0X13, 1500L,""));
		dl.add(new AutoCmdBean("请录入座垫锁指纹",CmdConstant.C_0X14, 1500L,""));
		dl.add(new AutoCmdBean("请测试用车和座垫锁指纹",CmdConstant.C_0X16, 10000L,""));
		dl.add(new AutoCmdBean("熄火",CmdConstant.C_0X02, 1500L,""));
		dl.add(new AutoCmdBean("设备参数",CmdConstant.C_0X18, 1500L,""));
		
		return dl;
	}

	public static String getAutoCmdName(byte c) {
		String name = "";

		List<AutoCmdBean> dl = getAutoCmdList();
		// The first match wins, so 0x02 always resolves to the first entry; an unlisted byte
		// returns an empty string.
		for (AutoCmdBean adb : dl) {
			if (c == adb.getCmd()) {
				name = adb.getName();
				break;
			}
		}

		return name;

	}

	public static int calcVersion(byte v) {
		// Masking yields the unsigned value, so (byte)0xFA gives 250 instead of -6.
		return v & 0x000000FF;
	}

	public static int calcVoltage(byte v) {
		return v & 0x000000FF;
	}

	public static String fingerTest() {
		return "success";
	}

	/** 校验设备参数 */
	public static String checkDeviceParams(byte[] data) {
		String msg = "";
		// data[7] picks which checks run. The zero path reads up to index 14; the other path also
		// reads index 15, so it needs 16 bytes.
		int navi = data[7] & 0xFF;
		boolean isSuccess = true;
		
		int td = SpUtils.getInt(AppConfig.SYSTEM_TD, 0);
		// The value read here is discarded.
		SpUtils.getInt(AppConfig.SYSTEM_CONTROL, 0);
		int bikeThreshold = SpUtils.getInt(AppConfig.SYSTEM_BIKE, 0);
		int softVs = SpUtils.getInt(AppConfig.SYSTEM_SOFT_VS, 0); // 软件版本号
		int hardVs = SpUtils.getInt(AppConfig.SYSTEM_HARD_VS, 0); // 硬件版本号

		if (navi == 0) {
			// Big-endian 16-bit count: data[9]=0x01 and data[10]=0x02 give 258. Any non-zero count
			// fails.
			int dayCount = (data[9] & 0xFF) << 8 | data[10] & 0xFF; // 使用天数（高位在前）
			if (dayCount != 0) { // 使用时间
				msg = "使用天数异常";
				isSuccess = false;
			} else {
				int nowTd = data[6] & 0xFF;
				if (nowTd != td) {
					msg = "推动检车阈值异常";
					isSuccess = false;
				} else {
					int softNo = data[11] & 0xFF; // 软件版本号
					if (softNo != softVs) {
						msg = "软件版本号异常";
						isSuccess = false;
					} else {
						int speedThreshold = data[13] & 0xFF; // 骑行阈值检测
						if (speedThreshold != bikeThreshold) {
							msg = "骑行检测阈值异常";
							isSuccess = false;
						} else {
							int hardNo = data[14] & 0xFF; // 硬件版本号
							if (hardNo != hardVs) {
								msg = "硬件版本号异常";
								isSuccess = false;
							}
						}
					}
				}
			}

		} else {
			// The checks are nested, so the first failure sets msg and skips the rest. The order
			// is SIM, GSM, location, push threshold, days, software version, ride threshold,
			// hardware version, TCP link.
			int simState = data[2] & 0xFF; // sim状态
			if (simState != CmdConstant.C_0X01) { // sim卡状态
				msg = "sim异常!";
				isSuccess = false;
			} else {
				// Anything below 20 fails.
				int gsmStrength = data[3] & 0xFF; // gsm信号强度
				if (gsmStrength < 20) {
					msg = "gsm异常!";
					isSuccess = false;
				} else {
					int locateState = data[5] & 0xFF; // 定位状态
					if (locateState != CmdConstant.C_0X01) { // 1 = 成功，0 =
																// 失败。
						msg = "定位异常";
						isSuccess = false;
					} else {
						int nowTd = data[6] & 0xFF; // 推动检测
						if (nowTd != td) {
							msg = "推动检车阈值异常";
							isSuccess = false;
						} else {
							int dayCount = (data[9] & 0xFF) << 8 | data[10] & 0xFF; // 使用天数（高位在前）
							if (dayCount != 0) {
								msg = "使用天数异常";
								isSuccess = false;
							} else {
								int softNo = data[11] & 0xFF; // 软件版本号
								if (softNo != softVs) {
									msg = "软件版本号异常";
									isSuccess = false;
								} else {
									int speedThreshold = data[13] & 0xFF; // 骑行阈值检测
									if (speedThreshold != bikeThreshold) {
										msg = "骑行检测阈值异常";
										isSuccess = false;
									} else {
										int hardNo = data[14] & 0xFF; // 硬件版本号
										if (hardNo != hardVs) {
											msg = "硬件版本号异常";
											isSuccess = false;
										} else {
											// A zero byte at index 15 counts as a failed TCP link.
											boolean conState = (data[15] & 0xFF) == 0; // TCP链路
											if (conState) {
												msg = "TCP链路异常";
												isSuccess = false;
											}
										}
									}
								}
							}
						}
					}
				}
			}

		}

		// "success" is returned only when no check set isSuccess to false; otherwise msg holds the
		// first failure.
		if(isSuccess){
			msg = "success";
		}

		return msg;
	}
}
