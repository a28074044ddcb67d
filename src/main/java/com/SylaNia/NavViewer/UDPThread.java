/*
 * Runs an endless polling loop on its own thread: on a roughly 50 ms cadence it lazily opens a
 * multicast socket on port 12000 and sends a fixed five-byte datagram to the group, and on a
 * roughly 100 ms cadence it calls the data manager's watch methods and, while warnings are active,
 * may raise an alarm screen. initialize must run before start so the data manager, the handler
 * registration and the per-alarm flag arrays exist. Alarm state is shared between this thread and
 * a main-looper handler: setAlarmDialog clears an alarm's enable flag when it posts it, and the
 * handler sets it back on acknowledgement, both under alarmLock.
 */
package com.SylaNia.NavViewer;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.SylaNia.NavViewer.common.F_ALARM;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.UnknownHostException;

public class UDPThread extends Thread{


	//내부에서 사용하는 멤버
	CDataManager mDataManager = null;
	/**
	 * Next time the 50 ms block may run; static, so shared by every instance of this class, as are
	 * the other static fields below.
	 */
	private static long cycle50ms = 0;
	private static long cycle100ms = 0;
	/**
	 * Set by the first loop pass so both deadlines are seeded from the clock only once.
	 */
	private static boolean alreadyInit = false;
	private static MulticastSocket sendSocket = null;
	private static InetAddress inetAddress = null;
	/**
	 * True once a socket has been created; until then each 50 ms pass tries again to build it.
	 */
	private static boolean alreadySocketMake = false;

	/**
	 * Per-alarm flags indexed by F_ALARM ordinal: true means the alarm may be posted, false means
	 * it has been posted and awaits acknowledgement.
	 */
	private boolean[] isAlarmEnable = null;
	/**
	 * Time in milliseconds when each alarm was last acknowledged, or 0 after a reset.
	 */
	private long[] alarmAckTime = null;
	
	/**
	 * Guards both arrays, because setAlarmDialog runs on this thread while mUDPHandler runs on the
	 * main looper.
	 */
	private Object alarmLock = new Object();

	/**
	 * Must be called before start(): with a null manager it returns early, leaving the arrays
	 * null, and run then exits at once. Otherwise it registers mUDPHandler with the manager and
	 * sizes both arrays to F_ALARM_MAX.ordinal(), so every ordinal below that sentinel has a slot,
	 * all starting enabled with ack time 0.
	 */
	void initialize(CDataManager dataManager){
		mDataManager = dataManager;
		if (mDataManager == null){
			return;
		}
		
		mDataManager.SetUDPHandler(mUDPHandler);
		
		isAlarmEnable = new boolean[F_ALARM.F_ALARM_MAX.ordinal()];
		alarmAckTime = new long[F_ALARM.F_ALARM_MAX.ordinal()];
		
		initAllAlarmAckInfo();
	}
	
	@Override
	public void run() {
		// Loops forever for a non-null manager; only an unchecked exception from a called method
		// ends the thread.
		taskCollection(mDataManager);	
	}
	
	/** 
	 * name:     taskCollection
	 * overview: 작업의 묶음을 처리를 진행한다. 
	 * @return   none
	*/
	
	void taskCollection(CDataManager dataManager){

		// A null manager leaves nothing to poll, so the thread ends right away.
		if(dataManager == null){
			return;
		}
		
		// The loop never sleeps; each pass reads the clock and runs a block only once its deadline
		// is reached. Example: a first pass at t=1000 sets cycle50ms=1000 and cycle100ms=1001, so
		// the 50 ms block runs now and is rescheduled for 1050, and the 100 ms block first runs on
		// a pass at t>=1001 and is then rescheduled to t+100.
		while(true){	
			long currentTime = System.currentTimeMillis();
			
			if(alreadyInit == false){
				cycle50ms = currentTime;
				// The +1 keeps the first 100 ms run off the same pass that first runs the 50 ms
				// block.
				cycle100ms = currentTime+ 1;
				alreadyInit = true;
			}
			
			//50ms 이하 작업 영역(0.05초)
			if(currentTime >= cycle50ms){
				// Keeps currentTime + 50 from overflowing; a deadline of 0 makes the block run
				// again on the next pass.
				if(currentTime > Long.MAX_VALUE - 50){
					cycle50ms = 0;
				}
				else{
					cycle50ms = currentTime + 50;
				}
								
				// Socket setup is retried on every 50 ms pass until the MulticastSocket
				// constructor succeeds; each step only logs its exception and carries on.
				if(alreadySocketMake ==false){
					try {
						sendSocket = new MulticastSocket(12000);
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					try {
						// The group address is taken from the navviewer.multicast system property,
						// falling back to the built-in default.
						inetAddress = InetAddress.getByName(System.getProperty("navviewer.multicast", "239.255.0.254"));
					} catch (UnknownHostException e) {
						e.printStackTrace();
					}
					
					try {
						if(sendSocket != null){
							sendSocket.joinGroup(inetAddress);
						}
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					
					try {
						if(sendSocket != null){
							sendSocket.setTimeToLive(100);   //멀티캐스트의 라우팅경로
						}
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					
					// Marks setup done whenever the socket exists, even if joining the group or
					// setting the TTL failed, so those steps are not attempted again.
					alreadySocketMake = sendSocket != null;
				}
				
				if(alreadySocketMake == true){
						
						// The same fixed five-byte payload is sent to the group on port 12000 on
						// every 50 ms pass.
						byte[] writeBuf = {0x01,0x02,0x03,0x04,0x00};
						

						DatagramPacket outPacket = new DatagramPacket(writeBuf, writeBuf.length,inetAddress,12000);
						
						// A failed send is only logged; the next pass sends again.
						try {
							if(sendSocket != null){
								sendSocket.send(outPacket);
							}
						} catch (IOException e) {
							e.printStackTrace();
						}

					}			
			}
			
			//100ms 이하 작업 영역(0.1초)
			if(currentTime >= cycle100ms){
				
				// Same overflow guard as the 50 ms block, here for currentTime + 100.
				if(currentTime > Long.MAX_VALUE - 100){
					cycle100ms = 0;
				}
				else{
					cycle100ms = currentTime + 100;
				}
				
				// These calls run back to back on this thread, in this fixed order, once per 100
				// ms pass.
				dataManager.watchDepth();  					//수심
				dataManager.watchSOG();		         	  	//절대속도 (스피드 블록)
				dataManager.watchSTW();		 	   	 	  	//상대속도 (스피드 블록)
				dataManager.watchHeading();  				 	//방위
				dataManager.watchCOG();  				 	 	//항적
				dataManager.watchWindApparent(); 				//상대바람(풍향)
				dataManager.watchWindTheoreticalRefBoat();   	//이론풍
				dataManager.watchRollPitch(); 			  	  	//경사각
				dataManager.watchRateOfTurn();			   		//회전각속도
				dataManager.watchRudder();						//러더  
				dataManager.watchWaterTemp();					//수온(수면)
				
				/////////////////////////////////////////////////
				//탭 상단 공통 위치 받는 블록 //////////////////////
				/////////////////////////////////////////////////
				
				dataManager.watchMyPosition();    				//내위치탭
				dataManager.watchXTE();       					//내위치탭
				dataManager.watchBearing();       				//내위치탭
				dataManager.watchDistanceToDestination();    	//내위치탭
				dataManager.watchPointOfDestination();    		//내위치탭
				dataManager.watchETA();       					//내위치탭
				dataManager.watchTimeAndDate();       			//내위치탭
				dataManager.watchTrip(); 						//내위치탭
				
				//////////////////////////////////////////////////
				//화면 상단 공통블록 /////////////////////////////////
				//////////////////////////////////////////////////
				dataManager.watchAirPressure(); 				//공기압
				dataManager.watchAirTemp(); 					//공기온도
				dataManager.watchHumidity(); 					//습도
				dataManager.watchChillTemp(); 					//체감온도

				//////////////////////////////////////////////////
				//화면 하단 공통블록 /////////////////////////////////
				//////////////////////////////////////////////////
				dataManager.watchEngineSpeed();       		//엔진RPM
				dataManager.watchEngineBoostPressure();  	//엔진부스터압   
				dataManager.watchEngineTemp();       		//엔진온도
				dataManager.watchEngineOilPressure();		//엔진오일압
				dataManager.watchEngineFuelRate();    		//엔진연료유량
				dataManager.watchNumOfEngines();  			//엔진개수
				
				/////////////////////////////////////////////////////
				//타 정보 공통블록///////////////////////////////////
				/////////////////////////////////////////////////////
				dataManager.watchProducts();					// 제품판정 확인.
				
				// Alarm screens are considered only while the warning setting is active; otherwise
				// the flags are left as they are.
				if( dataManager.GetSettingInfo().warningInfo.warningActive){
					setAlarmDialog(dataManager);
				}
				
			}		
		}
	}
	
	/**
	 * Decides whether to show the manager's current alarm and, if so, posts it once to the
	 * foreground activity's alarm handler. It returns without posting while any alarm's flag is
	 * false, so at most one alarm is outstanding until its acknowledgement re-enables the flag.
	 */
	private void setAlarmDialog(CDataManager dataManager){

		synchronized (alarmLock) {
			
			F_ALARM alarmType = dataManager.GetAlarm();
			
			for(int i = 0; i < isAlarmEnable.length; i++) {
				if(isAlarmEnable[i] == false) {
					return;
				}
			}
	
			// Only ordinals below F_ALARM_MAX index the flag arrays; anything at or past that
			// sentinel is ignored.
			if(alarmType.ordinal() < alarmAckTime.length){
				
				Message message =alarmToEvent(alarmType);
				
				ActivityStackManager stackManager = ActivityStackManager.getScreenManager();
				Activity currentActivity = null;
				if(stackManager != null) {
					currentActivity = stackManager.currentActivity();
				}
				
				if(currentActivity != null){
					// Nothing is posted when the alarm screen is already in front or the alarm
					// maps to EVENT_ALARM_INVALID, as any F_ALARM value without a case in
					// alarmToEvent does.
					if(currentActivity.getClass().equals(AlarmActivity.class) || message.what == BaseActivity.EVENT_ALARM_INVALID){
						//알람엑티비티가 현재 액티비티이면 움직이지 않는다.
					}
					else{
						// Clearing the flag before sending means the same alarm is posted only
						// once; mUDPHandler sets it back on EVENT_ALARM_ACK or
						// EVENT_ALARM_ACK_INIT.
						if(isAlarmEnable[alarmType.ordinal()] == true){
							// The foreground activity is fetched again and cast to BaseActivity,
							// so any activity in front other than AlarmActivity must be a
							// BaseActivity or the cast throws ClassCastException.
							isAlarmEnable[alarmType.ordinal()] = false;
							//현재엑티비티로 부터 상위 참조된 UIHandler로 메세지 전송
							((BaseActivity)stackManager.currentActivity()).mAlarmHandler.sendMessage(message);
						}
					}
				}
			}			
		}
	}

	/**
	 * Builds a Message whose what field holds the matching BaseActivity event code; alarms without
	 * a case, such as F_ALARM_NONE and F_ALARM_MAX, get EVENT_ALARM_INVALID.
	 */
	private Message alarmToEvent(F_ALARM alarm) {
		Message newMessage = new Message();
		switch(alarm){
			case F_ALARM_GENERAL_ALARAM:				newMessage.what = BaseActivity.EVENT_ALARM_GENERAL;	break;
			case F_ALARM_XTE_ALARM:						newMessage.what = BaseActivity.EVENT_ALARM_XTE;	break; 
			case F_ALARM_ANCHOR_WATCH_ALARM:			newMessage.what = BaseActivity.EVENT_ALARM_ANCHOR_WATCH_ALARM;	break; 
			case F_ALARM_PROXIMITY_ALARM:				newMessage.what = BaseActivity.EVENT_ALARM_PROXIMITY_ALARM;	break; 
			case F_ALARM_ARRIVAL_ALARM:					newMessage.what = BaseActivity.EVENT_ALARM_ARRIVAL_ALARM;	break; 
			case F_ALARM_FINAL_ARRIVAL_ALARM:			newMessage.what = BaseActivity.EVENT_ALARM_FINAL_ARRIVAL_ALARM;	break; 
			case F_ALARM_DEPTH_ALARM:					newMessage.what = BaseActivity.EVENT_ALARM_DEPTH_ALARM;	break; 
			case F_ALARM_SST_ALARM:						newMessage.what = BaseActivity.EVENT_ALARM_SST_ALARM;	break; 
			case F_ALARM_SPEED_ALARM:					newMessage.what = BaseActivity.EVENT_ALARM_SPEED_ALARM;	break; 
			case F_ALARM_TRIP_LOG_ALARM:				newMessage.what = BaseActivity.EVENT_ALARM_TRIP_LOG_ALARM;	break; 
			case F_ALARM_COUNTDOWN_TIMER_ALARM:			newMessage.what = BaseActivity.EVENT_ALARM_COUNTDOWN_TIMER_ALARM;	break; 
			case F_ALARM_ALARM_CLOCK:					newMessage.what = BaseActivity.EVENT_ALARM_ALARM_CLOCK;	break; 
			case F_ALARM_SIRIUS_MARINE_WATCHBOX:		newMessage.what = BaseActivity.EVENT_ALARM_SIRIUS_MARINE_WATCHBOX;	break; 
			case F_ALARM_ECHO_GUARD_ALARM:				newMessage.what = BaseActivity.EVENT_ALARM_ECHO_GUARD_ALARM;	break; 
			case F_ALARM_TRIGGER_ERROR:					newMessage.what = BaseActivity.EVENT_ALARM_TRIGGER_ERROR;	break; 
			case F_ALARM_VIDEO_SIGNAL_ERROR:			newMessage.what = BaseActivity.EVENT_ALARM_VIDEO_SIGNAL_ERROR;	break; 
			case F_ALARM_BEARING_PULSE_ERROR:			newMessage.what = BaseActivity.EVENT_ALARM_BEARING_PULSE_ERROR;	break; 
			case F_ALARM_HEADING_PULSE_ERROR:			newMessage.what = BaseActivity.EVENT_ALARM_HEADING_PULSE_ERROR;	break; 
			case F_ALARM_CPA_TCPA_ALARM_ARPA:			newMessage.what = BaseActivity.EVENT_ALARM_CPA_TCPA_ALARM_ARPA;	break; 
			case F_ALARM_CPA_TCPA_ALARM_AIS:			newMessage.what = BaseActivity.EVENT_ALARM_CPA_TCPA_ALARM_AIS;	break; 
			case F_ALARM_PROXIMITY_AIS_TARGET_ALARM:	newMessage.what = BaseActivity.EVENT_ALARM_PROXIMITY_AIS_TARGET_ALARM;	break; 
			case F_ALARM_FISH_ALARM:					newMessage.what = BaseActivity.EVENT_ALARM_FISH_ALARM;	break; 
			case F_ALARM_FISH_ALARM_FOR_BOTTOM_LOCK:	newMessage.what = BaseActivity.EVENT_ALARM_FISH_ALARM_FOR_BOTTOM_LOCK;	break; 
			case F_ALARM_CONTROL_UNIT_DISCONNECTION:	newMessage.what = BaseActivity.EVENT_ALARM_CONTROL_UNIT_DISCONNECTION;	break; 
			case F_ALARM_HEADING_SENSOR_ERROR:			newMessage.what = BaseActivity.EVENT_ALARM_HEADING_SENSOR_ERROR;	break; 
			case F_ALARM_HEADING_SENSOR_SWITCH:			newMessage.what = BaseActivity.EVENT_ALARM_HEADING_SENSOR_SWITCH;	break; 
			case F_ALARM_OWN_SHIP_POSITION_ERROR:		newMessage.what = BaseActivity.EVENT_ALARM_OWN_SHIP_POSITION_ERROR;	break; 
			case F_ALARM_WAAS_WARNING:					newMessage.what = BaseActivity.EVENT_ALARM_WAAS_WARNING;	break; 
			case F_ALARM_SIRIUS_RECEIVER_DISCONNECTION:	newMessage.what = BaseActivity.EVENT_ALARM_SIRIUS_RECEIVER_DISCONNECTION;	break; 
			case F_ALARM_RADAR_DISCONNECTION:			newMessage.what = BaseActivity.EVENT_ALARM_RADAR_DISCONNECTION;	break; 
			case F_ALARM_FISH_FINDER_DISCONNECTION:		newMessage.what = BaseActivity.EVENT_ALARM_FISH_FINDER_DISCONNECTION;	break; 
			case F_ALARM_OPEN_NETWORK_ERROR:			newMessage.what = BaseActivity.EVENT_ALARM_OPEN_NETWORK_ERROR;	break; 
			case F_ALARM_BATTERY_ERROR:					newMessage.what = BaseActivity.EVENT_ALARM_BATTERY_ERROR;	break; 
			case F_ALARM_FAN_ERROR:						newMessage.what = BaseActivity.EVENT_ALARM_FAN_ERROR;	break; 
			case F_ALARM_CPU_TEMPERATURE_ERROR:			newMessage.what = BaseActivity.EVENT_ALARM_CPU_TEMPERATURE_ERROR;	break; 
			case F_ALARM_INSIDE_CASE_TEMPERATURE_ERROR:	newMessage.what = BaseActivity.EVENT_ALARM_INSIDE_CASE_TEMPERATURE_ERROR;	break; 
			default:									newMessage.what = BaseActivity.EVENT_ALARM_INVALID;	break;	
		}
		
		return newMessage;
	}
	
	/**
	 * Reverse of alarmToEvent, but it reads the event code from arg1 rather than what, since the
	 * handler calls it only when what is EVENT_ALARM_ACK; unknown codes give F_ALARM_NONE.
	 */
	private F_ALARM messageToAlarm(Message message){
		
		F_ALARM alarmType;
		
		switch(message.arg1) {
		
		case BaseActivity.EVENT_ALARM_GENERAL:
			alarmType = F_ALARM.F_ALARM_GENERAL_ALARAM;
			break;
			
		case BaseActivity.EVENT_ALARM_XTE:
			alarmType = F_ALARM.F_ALARM_XTE_ALARM;
			break;
			
		case BaseActivity.EVENT_ALARM_ANCHOR_WATCH_ALARM:
			alarmType = F_ALARM.F_ALARM_ANCHOR_WATCH_ALARM;
			break;
			
		case BaseActivity.EVENT_ALARM_PROXIMITY_ALARM:
			alarmType = F_ALARM.F_ALARM_PROXIMITY_ALARM;
			break;
			
		case BaseActivity.EVENT_ALARM_ARRIVAL_ALARM:
			alarmType = F_ALARM.F_ALARM_ARRIVAL_ALARM;
			break;
			
		case BaseActivity.EVENT_ALARM_FINAL_ARRIVAL_ALARM:
			alarmType = F_ALARM.F_ALARM_FINAL_ARRIVAL_ALARM;
			break;
			
		case BaseActivity.EVENT_ALARM_DEPTH_ALARM:
			alarmType = F_ALARM.F_ALARM_DEPTH_ALARM;
			break;
			
		case BaseActivity.EVENT_ALARM_SST_ALARM:
			alarmType = F_ALARM.F_ALARM_SST_ALARM;
			break;
			
		case BaseActivity.EVENT_ALARM_SPEED_ALARM:
			alarmType = F_ALARM.F_ALARM_SPEED_ALARM;
			break;
			
		case BaseActivity.EVENT_ALARM_TRIP_LOG_ALARM:
			alarmType = F_ALARM.F_ALARM_TRIP_LOG_ALARM;
			break;
			
		case BaseActivity.EVENT_ALARM_COUNTDOWN_TIMER_ALARM:
			alarmType = F_ALARM.F_ALARM_COUNTDOWN_TIMER_ALARM;
			break;
			
		case BaseActivity.EVENT_ALARM_ALARM_CLOCK:
			alarmType = F_ALARM.F_ALARM_ALARM_CLOCK;
			break;
			
		case BaseActivity.EVENT_ALARM_SIRIUS_MARINE_WATCHBOX:
			alarmType = F_ALARM.F_ALARM_SIRIUS_MARINE_WATCHBOX;
			break;
			
		case BaseActivity.EVENT_ALARM_ECHO_GUARD_ALARM:
			alarmType = F_ALARM.F_ALARM_ECHO_GUARD_ALARM;
			break;
			
		case BaseActivity.EVENT_ALARM_TRIGGER_ERROR:
			alarmType = F_ALARM.F_ALARM_TRIGGER_ERROR;
			break;
			
		case BaseActivity.EVENT_ALARM_VIDEO_SIGNAL_ERROR:
			alarmType = F_ALARM.F_ALARM_VIDEO_SIGNAL_ERROR;
			break;
			
		case BaseActivity.EVENT_ALARM_BEARING_PULSE_ERROR:
			alarmType = F_ALARM.F_ALARM_BEARING_PULSE_ERROR;
			break;
			
		case BaseActivity.EVENT_ALARM_HEADING_PULSE_ERROR:
			alarmType = F_ALARM.F_ALARM_HEADING_PULSE_ERROR;
			break;
			
		case BaseActivity.EVENT_ALARM_CPA_TCPA_ALARM_ARPA:
			alarmType = F_ALARM.F_ALARM_CPA_TCPA_ALARM_ARPA;
			break;
			
		case BaseActivity.EVENT_ALARM_CPA_TCPA_ALARM_AIS:
			alarmType = F_ALARM.F_ALARM_CPA_TCPA_ALARM_AIS;
			break;
			
		case BaseActivity.EVENT_ALARM_PROXIMITY_AIS_TARGET_ALARM:
			alarmType = F_ALARM.F_ALARM_PROXIMITY_AIS_TARGET_ALARM;
			break;
			
		case BaseActivity.EVENT_ALARM_FISH_ALARM:
			alarmType = F_ALARM.F_ALARM_FISH_ALARM; 
			break;
			
		case BaseActivity.EVENT_ALARM_FISH_ALARM_FOR_BOTTOM_LOCK:
			alarmType = F_ALARM.F_ALARM_FISH_ALARM_FOR_BOTTOM_LOCK;
			break;
			
		case BaseActivity.EVENT_ALARM_CONTROL_UNIT_DISCONNECTION:
			alarmType = F_ALARM.F_ALARM_CONTROL_UNIT_DISCONNECTION;
			break;
			
		case BaseActivity.EVENT_ALARM_HEADING_SENSOR_ERROR:
			alarmType = F_ALARM.F_ALARM_HEADING_SENSOR_ERROR;
			break;
			
		case BaseActivity.EVENT_ALARM_HEADING_SENSOR_SWITCH:
			alarmType = F_ALARM.F_ALARM_HEADING_SENSOR_SWITCH;
			break;
			
		case BaseActivity.EVENT_ALARM_OWN_SHIP_POSITION_ERROR:
			alarmType = F_ALARM.F_ALARM_OWN_SHIP_POSITION_ERROR;
			break;
			
		case BaseActivity.EVENT_ALARM_WAAS_WARNING:
			alarmType = F_ALARM.F_ALARM_WAAS_WARNING;
			break;
			
		case BaseActivity.EVENT_ALARM_SIRIUS_RECEIVER_DISCONNECTION:
			alarmType = F_ALARM.F_ALARM_SIRIUS_RECEIVER_DISCONNECTION;
			break;
			
		case BaseActivity.EVENT_ALARM_RADAR_DISCONNECTION:
			alarmType = F_ALARM.F_ALARM_RADAR_DISCONNECTION;
			break;
			
		case BaseActivity.EVENT_ALARM_FISH_FINDER_DISCONNECTION:
			alarmType = F_ALARM.F_ALARM_FISH_FINDER_DISCONNECTION;
			break;
			
		case BaseActivity.EVENT_ALARM_OPEN_NETWORK_ERROR:
			alarmType = F_ALARM.F_ALARM_OPEN_NETWORK_ERROR;
			break;
			
		case BaseActivity.EVENT_ALARM_BATTERY_ERROR:
			alarmType = F_ALARM.F_ALARM_BATTERY_ERROR;
			break;
			
		case BaseActivity.EVENT_ALARM_FAN_ERROR:
			alarmType = F_ALARM.F_ALARM_FAN_ERROR;
			break;
			
		case BaseActivity.EVENT_ALARM_CPU_TEMPERATURE_ERROR:
			alarmType = F_ALARM.F_ALARM_CPU_TEMPERATURE_ERROR;
			break;
			
		case BaseActivity.EVENT_ALARM_INSIDE_CASE_TEMPERATURE_ERROR:
			alarmType = F_ALARM.F_ALARM_INSIDE_CASE_TEMPERATURE_ERROR;
			break;		
		
		default:
			alarmType = F_ALARM.F_ALARM_NONE;
			break;
		}
	
		return alarmType;
	}
	

	/**
	 * Re-enables every alarm and clears its ack time; requires initialize to have created the
	 * arrays.
	 */
	public void initAllAlarmAckInfo() {
		for(int i=0; i < F_ALARM.F_ALARM_MAX.ordinal(); i++){
			initAlarmAckInfo(i);
		}
	}

	/**
	 * alarmNumber is an F_ALARM ordinal and must lie in 0..F_ALARM_MAX.ordinal()-1, otherwise the
	 * array access throws.
	 */
	public void initAlarmAckInfo(int alarmNumber) {
		isAlarmEnable[alarmNumber] = true;
		alarmAckTime[alarmNumber] = 0;
	}
	
	/**
	 * Created at construction on the main looper, so acknowledgements are handled on the UI thread
	 * while taskCollection runs on this one; initialize hands it to the data manager.
	 */
	public Handler mUDPHandler = new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			synchronized (alarmLock) {
				// Ack: arg1 carries a BaseActivity event code that is mapped back to the alarm,
				// reported through SetAlarmAckAdminOff, re-enabled so setAlarmDialog can post
				// alarms again, and time-stamped.
				if(msg.what == BaseActivity.EVENT_ALARM_ACK){		//알람 관리자 해제 응답
					F_ALARM replyAlarm = messageToAlarm(msg);
					mDataManager.SetAlarmAckAdminOff(replyAlarm);
					isAlarmEnable[replyAlarm.ordinal()] = true;
					alarmAckTime[replyAlarm.ordinal()] = System.currentTimeMillis();
				}
				else if(msg.what == BaseActivity.EVENT_ALARM_ACK_INIT){	//알람 응답 정보 초기화
					initAlarmAckInfo(msg.arg1);
				}
			}
		};
	};
}
