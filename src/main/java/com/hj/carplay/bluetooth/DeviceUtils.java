/*
 * Converts between device bytes and user-facing text: picker option lists, shaking levels, quiet
 * and alarm times, IMEI and password fields from reply frames, and messages keyed on CmdConstant
 * codes. getTimes is package-private and supplies the date and time fields for the CmdUtils verify
 * commands.
 */
package com.hj.carplay.bluetooth;

import android.content.Context;

import com.hj.carplay.R;
import com.hj.carplay.utils.BufChangeHexUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DeviceUtils {

	/** 初始化震动 */
	public static List<String> initShaking(){
		List<String> dl = new ArrayList<String>();
		dl.add("高");dl.add("中");dl.add("低");
		return dl;
	}
	
	/** 获取震动大小 */
	public static String getShaking(Context c,Object obj){
		// The default is "high". A Byte holds the device level (1 is medium, 0 is low). An Integer
		// holds the list index (1 is medium, 2 is low). So Byte 2 reads as high but Integer 2
		// reads as low, and any other type stays high.
		String type = c.getResources().getString(R.string.high);
		if(obj instanceof Byte){
			Byte shaking = (Byte)obj;
			if(midShaking(shaking))
				type = c.getResources().getString(R.string.middle);
			if(lowShaking(shaking))
				type = c.getResources().getString(R.string.low);
		}else if(obj instanceof Integer){
			Integer shaking = (Integer)obj;
			if(shaking == 1)
				type = c.getResources().getString(R.string.middle);
			if(shaking == 2)
				type = c.getResources().getString(R.string.low);
		}
		
		return type;
	}
	
	/** 初始化设防时间倒计时*/
	public static List<String> initFortifyTime(){
		List<String> dl = new ArrayList<String>();
		dl.add("20秒");dl.add("30秒");dl.add("1分钟");dl.add("2分钟");dl.add("3分钟");
		return dl;
	}
	
	/** 获取时间 */
    static  int[] getTimes()  
    {  
    	// Six fields: year offset from 2000, month, day, hour, minute, second. Calendar.MONTH is
    	// zero-based, which is why 1 is added.
    	int[]  dScheduledDate  =   new  int[6];  
          
        Calendar mycal = Calendar.getInstance();  
        dScheduledDate[0]  =   mycal.get(Calendar.YEAR)%2000  ;  
        dScheduledDate[1] =   mycal.get(Calendar.MONTH)  +  1 ;  
        dScheduledDate[2] =   mycal.get(Calendar.DAY_OF_MONTH)  ;  
        dScheduledDate[3] =   mycal.get(Calendar.HOUR_OF_DAY)  ;  
        dScheduledDate[4] =   mycal.get(Calendar.MINUTE)  ;  
        dScheduledDate[5] =   mycal.get(Calendar.SECOND)  ;  
      
        return  dScheduledDate;  
    }  
	
	/** 获取IMEI码 */
	public static String getImei(byte[] data){
		// Bytes 2 to 9 are hex-encoded with all spaces removed, then the last character is
		// dropped.
		byte[] imei= {data[2],data[3],data[4],data[5],data[6],data[7],data[8],data[9]};
		String s = BufChangeHexUtils.encodeHexStr(imei).trim().replace(" ","");
		return s.substring(0, s.length()-1);
	}
	
	/** 获取密码 */
	public static String getPwd(byte[] data){
		// Bytes 2 to 7 are decoded with the default charset. trim removes leading and trailing
		// characters at or below space, which includes zero padding.
		byte[] pwd= {data[2],data[3],data[4],data[5],data[6],data[7]};
		return new String(pwd).trim();
	}
	
	private static String addZreo(int c){
		// Single digits get a leading zero, for example 7 becomes "07".
		return c < 10 ? "0"+c : c+"";
	}
	
	/** 获取免打扰时间 */
	public static String getQuietTimeString(byte[] data){
		// Needs four bytes and prints data[0]:data[1]-data[2]:data[3], for example {22,0,7,30}
		// gives "22:00-07:30".
		return addZreo(data[0]) + ":" + addZreo(data[1]) + "-" + addZreo(data[2]) + ":" + addZreo(data[3]);
	}
	
	/** 闹钟 */
	public static String getAlarmTime(byte bg1,byte bg2,byte mg1,byte mg2){
		byte b1 = bg1;
		byte b2 = bg2;
		String alarm = "";
		// Hours are printed unpadded and minutes padded, so (8,5,18,30) gives "8:05~18:30".
		alarm = b1+":";
		if(b2 < 10)
			alarm = alarm+"0"+b2;
		else
			alarm = alarm+b2;
		
		b1 = mg1;
		b2 = mg2;
		
		alarm = alarm+"~"+b1+":";
		
		if(b2 < 10)
			alarm = alarm+"0"+b2;
		else
			alarm = alarm+b2;
		
		return alarm;
	}
	
	/** 根据返回码获取操作结果 */
	public static String getActionByBuf(byte b){
		// Any code outside DR_SUCCESS to DR_RIDING keeps the "unknown error" text.
		String str = "未知错误";
		switch (b) {
		case CmdConstant.DR_SUCCESS:
			str = "操作成功";
			break;
		case CmdConstant.DR_FAIL:
			str = "操作失败";
			break;
		case CmdConstant.DR_PWD_LOCKED:
			str = "密码锁定状态";
			break;
		case CmdConstant.DR_PWD_ERROR:
			str = "密码错误";
			break;
		case CmdConstant.DR_RIDING:
			str = "正在骑行中";
			break;
		}
		return str;
	}
	
	public static String getActionByString(byte b){
		// Only codes 0x01 to 0x06 have a confirmation prompt; any other code returns an empty
		// string.
		String str = "";
		switch (b) {
		case CmdConstant.C_0X01:
			str = "确认启动车辆？";
			break;
		case CmdConstant.C_0X02:
			str = "确定熄火车辆？";
			break;
		case CmdConstant.C_0X03:
			str = "确定开始寻车？";
			break;
		case CmdConstant.C_0X04:
			str = "确定打开坐垫锁？";
			break;
		case CmdConstant.C_0X05:
			str = "确认开启车辆设防？";
			break;
		case CmdConstant.C_0X06:
			str = "确定撤防？";
			break;
		}
		return str;
	}
	
	public static boolean getStatus(byte flag){  
		// Only 0x01 counts as true; every other byte is false.
		return flag == 0x01;  
	}
	
	public static boolean midShaking(byte shaking){
		return shaking == CmdConstant.C_0X01;
	}
	
	public static boolean lowShaking(byte shaking){
		return shaking == 0;
	}
	
	public static String getTestByString(byte b){
		// Codes 0x01 to 0x0E map to an in-progress message; any other code returns an empty
		// string.
		String str = "";
		switch (b) {
		case CmdConstant.C_0X01:
			str = "正在执行启动";
			break;
		case CmdConstant.C_0X02:
			str = "正在执行熄火";
			break;
		case CmdConstant.C_0X03:
			str = "正在执行寻车";
			break;
		case CmdConstant.C_0X04:
			str = "正在执行打开坐垫锁";
			break;
		case CmdConstant.C_0X05:
			str = "正在执行设防";
			break;
		case CmdConstant.C_0X06:
			str = "正在执行撤防";
			break;
		case CmdConstant.C_0X07:
			str = "正在执行熄火上锁打开";
			break;
		case CmdConstant.C_0X08:
			str = "正在执行熄火上锁关闭";
			break;
		case CmdConstant.C_0X09:
			str = "正在执行自动感应打开";
			break;
		case CmdConstant.C_0X0A:
			str = "正在执行自动感应关闭";
			break;
		case CmdConstant.C_0X0B:
			str = "正在执行充电模式打开";
			break;
		case CmdConstant.C_0X0C:
			str = "正在执行充电模式关闭";
			break;
		case CmdConstant.C_0X0D:
			str = "正在执行喇叭报警打开";
			break;
		case CmdConstant.C_0X0E:
			str = "正在执行喇叭报警关闭";
			break;
		}
		return str;
	}
}
