/*
 * Defines the byte vocabulary of a Bluetooth command protocol built on 15-byte payloads and
 * 16-byte frames. Step markers open frames, the DR_ codes are device result codes, and the C_0X
 * constants are command-type bytes. CMD_CONTENT is shared static state that CmdUtils replaces
 * whenever it builds a step frame.
 */
package com.hj.carplay.bluetooth;

public class CmdConstant {
	/**
	 * Frames from getRegisterFingerCmd, getSendCmd and getPwdCmd are 16 bytes; the payloads built
	 * by CmdUtils.getCmdByType are 15.
	 */
	public static final int TOTAL_LENGTH = 16;
	public static final int CONTENT_LENGTH = 15;
	
	/**
	 * Static and mutable: getSendCmd and getPwdCmd replace this reference with the caller's array
	 * rather than copying into it.
	 */
	public static byte[] CMD_CONTENT = new byte[CONTENT_LENGTH];
	
	//测试类型下发命令
	public static final boolean isTest = false;
	public static final byte C_TEST_0X01 = 0x01;
	/**
	 * STEP_TEST_ONE is the first byte of the frame that getPwdCmd builds; the frame is filled with
	 * 0xF1.
	 */
	public static final byte STEP_TEST_ONE = (byte) 0xB1;//177
	public static final byte STEP_TEST_TWO = (byte) 0xB2;//178
	public static final byte STEP_TEST_THREE = (byte) 0xB3;//179
	public static final byte STEP_TEST_FOUR = (byte) 0xB4;//180
	
	/**
	 * DeviceUtils.getActionByBuf maps these result codes to messages, and any other code reads as
	 * unknown.
	 */
	public static final byte DR_SUCCESS = 0x00;
	public static final byte DR_FAIL = 0x01;
	public static final byte DR_PWD_LOCKED = 0x02;
	public static final byte DR_PWD_ERROR = 0x03;
	public static final byte DR_RIDING = 0x04; 
	
	
	/**
	 * STEP_ONE is the first byte of the frame from getSendCmd; the frame is filled with 0xF0.
	 */
	public static final byte STEP_ONE = (byte) 0xA1;//161
	public static final byte STEP_TWO = (byte) 0xA2;//162
	public static final byte STEP_THREE = (byte) 0xA3;//163
	public static final byte STEP_FOUR = (byte) 0xA4;//164
	
	/**
	 * Each constant's value equals its name. The same byte can mean different things by context:
	 * C_0X01 is the start command, the "medium" shaking level and the status OK value checked in
	 * checkDeviceParams.
	 */
	public static final byte C_0X01 = 0x01;
	public static final byte C_0X02 = 0x02;
	public static final byte C_0X03 = 0x03;
	public static final byte C_0X04 = 0x04;
	public static final byte C_0X05 = 0x05;
	public static final byte C_0X06 = 0x06;
	public static final byte C_0X07 = 0x07;
	public static final byte C_0X08 = 0x08;
	public static final byte C_0X09 = 0x09;
	
	public static final byte C_0X0A = 0x0A;
	public static final byte C_0X0B = 0x0B;
	public static final byte C_0X0C = 0x0C;
	public static final byte C_0X0D = 0x0D;
	public static final byte C_0X0E = 0x0E;
	public static final byte C_0X0F = 0x0F;
	
	public static final byte C_0X10 = 0x10;
	public static final byte C_0X11 = 0x11;
	public static final byte C_0X12 = 0x12;
	public static final byte C_0X13 = 0x13;
	public static final byte C_0X14 = 0x14;
	public static final byte C_0X15 = 0x15;
	public static final byte C_0X16 = 0x16;
	public static final byte C_0X17 = 0x17;
	public static final byte C_0X18 = 0x18;
	
	public static final byte C_0X19 = 0x19;
	public static final byte C_0X1A = 0x1A;
	public static final byte C_0X1B = 0x1B;
	public static final byte C_0X1C = 0x1C;
	public static final byte C_0X1D = 0x1D;
	public static final byte C_0X1E = 0x1E;
}
