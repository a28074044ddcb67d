/*
 * NavViewer.c - stands in for the maker's libNavViewer (the JNI side of
 * com.SylaNia.NavViewer.fapi.Fapi_Native) and for the network decoding of its
 * libSmartPhoneLibrary. Instead of the boat's network it reads a plain text feed:
 * FAPI_Initialize starts (once a process) a receiver on UDP 127.0.0.1, port
 * $NAVVIEWER_FEED_PORT (default 10110). A datagram holds one or more lines
 * "KEY value ..."; the latest value of each key is kept, and a FAPI_Get* whose
 * key never arrived, or last arrived with no values (a lost sensor), returns
 * false. s below is 10^reduced (the callers pass 3).
 *
 * Key (base unit)              function(args as the callers pass them) -> answer
 * DEPTH m                      FAPI_GetDepth(unit,reduced,int[])  depth*s; unit 0 m,1 ft,2 fathom,3 hiro,4 passi braccia
 * SOG kn / STW kn              FAPI_GetSOG/GetSTW(unit,reduced,long[])  speed*s; unit 0 kn,1 km/h,2 mph
 * HDG, COG, BRG deg true       FAPI_GetHeading/GetCOG/GetBearing(azimuthRef,long[])  deg*10, 0..3599;
 * VAR deg (east +)               magnetic (true - VAR) when azimuthRef is 1
 * AWIND kn deg / TWIND kn deg  FAPI_GetWindApparent/GetWindTheoreticalRefBoat(unit,reduced,spd[],dir[])
 *                                spd*s in 0 kn,1 km/h,2 mph,4 m/s; dir deg*10, 0..3599
 * ROLLPITCH deg deg            FAPI_GetRollPitch(roll[],pitch[])  deg*10
 * ROT deg/min                  FAPI_GetRateOfTurn(reduced,int[])  deg/min*s
 * RUDDER deg                   FAPI_GetRudder(int[])  deg*10
 * WTEMP, ATEMP, CHILL degC     FAPI_GetWaterTemp/GetAirTemp/GetChillTemp(unit,reduced,int[])  temp*s; 0 degC,1 degF
 * HUMID %                      FAPI_GetHumidity(reduced,long[])  %*s
 * PRESS hPa                    FAPI_GetAirPressure(long[])  hPa (CDataManager makes bar or psi of it)
 * POS lat lon (signed deg)     FAPI_GetMyPosition(LL_FORMAT)  'N'/'S', deg, minutes, thousandths of a minute
 * XTE, DIST, TRIP NM           FAPI_GetXTE/GetDistanceToDestination(unit,reduced,int[]), FAPI_GetTrip(unit,reduced,long[])
 *                                dist*s; unit 0 NM,1 km,2 SM
 * DEST                         FAPI_GetPointOfDestination(POINT_FORMAT)  true once a DEST line came
 * ETA, TIME y m d h m s        FAPI_GetETA/GetTimeAndDate(offset,TIME_AND_DATE)  as sent (offset ignored)
 * ENGINE i rpm boost oil temp fuel (bar bar degC L/h), i = 0..3
 *                              FAPI_GetEngineSpeed(i,long[]) rpm*100; FAPI_GetEngineBoostPressure/OilPressure(i,unit,reduced,long[])
 *                                bar*s or psi*s; FAPI_GetEngineTemp(i,unit,reduced,int[]) degC/degF*s;
 *                                FAPI_GetEngineFuelRate(i,unit,reduced,int[]) L/h*s or gal/h*s
 * ALARM n (F_ALARM ordinal)    FAPI_GetStateOfAlarmWithMask(WARNING_MASK) n if its mask field is set and not acknowledged,
 *                                else 0; FAPI_SetAlarmAckAdminOff/FAPI_SetTxAlarmAckAdminOn(n) acknowledge; 0 clears
 * PRODUCT name div uid16hex ip ver
 *                              FAPI_GetNumOfProducts, FAPI_GetProductInfo(i,PRODUCTS), FAPI_GetNumOfInstance(div),
 *                                FAPI_GetSpecifiedProductInfo(div,i,PRODUCTINFO) (!= 0: found),
 *                                FAPI_GetIpAddress(uid,ip[]) 0 and a | b<<8 | c<<16 | d<<24 for a.b.c.d
 * ECHO version range-m shift-m level...   EchoFishCallback.WriteEcho (after RegisterWriteEchoFish)
 * FISH depth length [...]      EchoFishCallback.StoreFishInfo, big-endian 16-bit depth/length pairs
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <arpa/inet.h>
#include <sys/socket.h>

#define F(ret, name, ...) JNIEXPORT ret JNICALL \
	Java_com_SylaNia_NavViewer_fapi_Fapi_1Native_##name(JNIEnv *e, jclass cls, ##__VA_ARGS__)

enum { K_DEPTH, K_SOG, K_STW, K_HDG, K_COG, K_VAR, K_AWIND, K_TWIND, K_ROLLPITCH, K_ROT, K_RUDDER, K_WTEMP,
	K_ATEMP, K_CHILL, K_HUMID, K_PRESS, K_POS, K_XTE, K_BRG, K_DIST, K_DEST, K_ETA, K_TIME, K_TRIP, K_N };
static const struct { const char *name; int n; } keys[K_N] = {
	{"DEPTH", 1}, {"SOG", 1}, {"STW", 1}, {"HDG", 1}, {"COG", 1}, {"VAR", 1}, {"AWIND", 2}, {"TWIND", 2},
	{"ROLLPITCH", 2}, {"ROT", 1}, {"RUDDER", 1}, {"WTEMP", 1}, {"ATEMP", 1}, {"CHILL", 1}, {"HUMID", 1},
	{"PRESS", 1}, {"POS", 2}, {"XTE", 1}, {"BRG", 1}, {"DIST", 1}, {"DEST", 0}, {"ETA", 6}, {"TIME", 6},
	{"TRIP", 1} };
/* WARNING_MASK fields in F_ALARM order (ordinal 1..36) */
static const char *mask_field[37] = { NULL, "general_alaram", "xte_alarm", "anchor_watch_alarm",
	"proximity_alarm", "arrival_alarm", "final_arrival_alarm", "depth_alarm", "sst_alarm", "speed_alarm",
	"trip_log_alarm", "countdown_timer_alarm", "alarm_clock", "sirius_marine_watchbox", "echo_guard_alarm",
	"trigger_error", "video_signal_error", "bearing_pulse_error", "heading_pulse_error", "cpa_tcpa_alarm_arpa",
	"cpa_tcpa_alarm_ais", "proximity_ais_target_alarm", "fish_alarm", "fish_alarm_for_bottom_lock",
	"control_unit_disconnection", "heading_sensor_error", "heading_sensor_switch", "own_ship_position_error",
	"waas_warning", "sirius_receiver_disconnection", "radar_disconnection", "fish_finder_disconnection",
	"open_network_error", "battery_error", "fan_error", "cpu_temperature_error", "inside_case_temperature_error" };

struct product { char name[33], ver[33]; int div; unsigned char uid[8]; unsigned ip; };

static pthread_mutex_t mx = PTHREAD_MUTEX_INITIALIZER;
static double val[K_N][6];
static int have[K_N];
static double eng[4][5];
static int eng_have[4];
static int alarm_on, alarm_acked;
static struct product prod[100];
static int nprod;
static jlong etr_source;
static int echo_seen;                                   /* an ECHO line has arrived */
static JavaVM *jvm;
static jclass cb_class;
static jmethodID cb_echo, cb_fish;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) { jvm = vm; return JNI_VERSION_1_6; }

/* ---- the feed receiver ---- */
static double num[4200];

static void call_java(int echo, int n, const jbyte *data, const jint *args)
{
	JNIEnv *e;
	jclass c;
	jmethodID m;
	pthread_mutex_lock(&mx);
	c = cb_class; m = echo ? cb_echo : cb_fish;
	pthread_mutex_unlock(&mx);
	if (!c) return;                                  /* RegisterWriteEchoFish not called yet */
	if ((*jvm)->GetEnv(jvm, (void **)&e, JNI_VERSION_1_6) != JNI_OK &&
	    (*jvm)->AttachCurrentThreadAsDaemon(jvm, (void **)&e, NULL) != JNI_OK) return;
	jbyteArray a = (*e)->NewByteArray(e, n);
	(*e)->SetByteArrayRegion(e, a, 0, n, data);
	if (echo)   /* InstanceID, FormatID, SonarData, Power, SyncPulse, Dots, EchoRange, Shift, WPixel, version */
		(*e)->CallStaticVoidMethod(e, c, m, 0, (jshort)0, a, (jshort)0, 0, args[0], args[1], args[2], args[0],
					   (jshort)args[3]);
	else        /* line, FormatID, SonarData, Power, fishCount */
		(*e)->CallStaticVoidMethod(e, c, m, 0, (jshort)0, a, (jshort)0, (jshort)args[0]);
	if ((*e)->ExceptionCheck(e)) { (*e)->ExceptionDescribe(e); (*e)->ExceptionClear(e); }
	(*e)->DeleteLocalRef(e, a);
}

static void handle(char *line)
{
	char *save, *key = strtok_r(line, " \t", &save), *t, *tok[5];
	int n = 0, k, i;
	if (!key || key[0] == '#') return;
	if (!strcmp(key, "PRODUCT")) {
		struct product p = {0};
		unsigned char ip[4];
		for (i = 0; i < 5 && (tok[i] = strtok_r(NULL, " \t", &save)); i++) ;
		if (i < 5 || strlen(tok[2]) != 16 || inet_pton(AF_INET, tok[3], ip) != 1) return;
		snprintf(p.name, sizeof p.name, "%s", tok[0]);
		snprintf(p.ver, sizeof p.ver, "%s", tok[4]);
		p.div = atoi(tok[1]);
		for (i = 0; i < 8; i++) sscanf(tok[2] + 2 * i, "%2hhx", &p.uid[i]);
		p.ip = ip[0] | ip[1] << 8 | ip[2] << 16 | (unsigned)ip[3] << 24;
		pthread_mutex_lock(&mx);
		for (i = 0; i < nprod && memcmp(prod[i].uid, p.uid, 8); i++) ;
		if (i < 100) { prod[i] = p; if (i == nprod) nprod++; }
		pthread_mutex_unlock(&mx);
		return;
	}
	while (n < 4200 && (t = strtok_r(NULL, " \t", &save))) num[n++] = strtod(t, NULL);
	if (!strcmp(key, "ECHO") && n > 3) {          /* version range-m shift-m level... */
		jbyte lv[4200];
		jint args[4];
		for (i = 3; i < n; i++) lv[i - 3] = (jbyte)num[i];
		args[0] = n - 3;                                       /* Dots */
		args[1] = (jint)(num[1] * 10.0 * 2097152.0 / args[0]) + 1; /* EchoRange: the callback's */
		args[2] = (jint)num[2];                                /* range*Dots/10 gives metres back */
		args[3] = (jint)num[0];
		echo_seen = 1;
		call_java(1, n - 3, lv, args);
	} else if (!strcmp(key, "FISH") && n >= 2) {   /* depth length [depth length ...] */
		jbyte b[4 * 2100];
		jint cnt = n / 2;
		for (i = 0; i < 2 * cnt; i++) { b[2 * i] = ((int)num[i] >> 8) & 0xFF; b[2 * i + 1] = (int)num[i] & 0xFF; }
		call_java(0, 4 * cnt, b, &cnt);
	} else if (!strcmp(key, "ENGINE") && n >= 6 && num[0] >= 0 && num[0] < 4) {
		pthread_mutex_lock(&mx);
		memcpy(eng[(int)num[0]], num + 1, sizeof eng[0]);
		eng_have[(int)num[0]] = 1;
		pthread_mutex_unlock(&mx);
	} else if (!strcmp(key, "ALARM") && n >= 1) {
		pthread_mutex_lock(&mx);
		alarm_on = (num[0] >= 1 && num[0] <= 36) ? (int)num[0] : 0;
		alarm_acked = 0;
		pthread_mutex_unlock(&mx);
	} else {
		for (k = 0; k < K_N && strcmp(key, keys[k].name); k++) ;
		if (k == K_N || (n && n < keys[k].n)) return;
		pthread_mutex_lock(&mx);
		memcpy(val[k], num, keys[k].n * sizeof(double));
		have[k] = n >= keys[k].n;                      /* a key sent with no values: its sensor is lost */
		pthread_mutex_unlock(&mx);
	}
}

static void *receiver(void *arg)
{
	static char buf[65536];
	int s = (int)(long)arg;
	for (;;) {
		ssize_t r = recv(s, buf, sizeof buf - 1, 0);
		char *save, *line;
		if (r <= 0) continue;
		buf[r] = 0;
		for (line = strtok_r(buf, "\r\n", &save); line; line = strtok_r(NULL, "\r\n", &save)) handle(line);
	}
	return NULL;
}

F(jboolean, FAPI_1Initialize)
{
	static int started;
	int ok;
	pthread_mutex_lock(&mx);
	if (!started) {
		const char *p = getenv("NAVVIEWER_FEED_PORT");
		struct sockaddr_in a = {0};
		pthread_t th;
		int s = socket(AF_INET, SOCK_DGRAM, 0);
		a.sin_family = AF_INET;
		a.sin_port = htons(p && atoi(p) > 0 ? atoi(p) : 10110);
		a.sin_addr.s_addr = htonl(INADDR_LOOPBACK);
		if (s >= 0 && bind(s, (struct sockaddr *)&a, sizeof a) == 0 &&
		    pthread_create(&th, NULL, receiver, (void *)(long)s) == 0) {
			pthread_detach(th);
			started = 1;
		} else if (s >= 0) close(s);
	}
	ok = started;
	pthread_mutex_unlock(&mx);
	return ok;
}

/* ---- values and units ---- */
static int get(int k, double *v)
{
	int ok;
	pthread_mutex_lock(&mx);
	ok = have[k];
	if (ok) memcpy(v, val[k], sizeof val[k]);
	pthread_mutex_unlock(&mx);
	return ok;
}

static int get_eng(int i, double *v)
{
	int ok = i >= 0 && i < 4;
	pthread_mutex_lock(&mx);
	ok = ok && eng_have[i];
	if (ok) memcpy(v, eng[i], sizeof eng[i]);
	pthread_mutex_unlock(&mx);
	return ok;
}

static jlong rnd(double x) { return (jlong)(x < 0 ? x - 0.5 : x + 0.5); }
static double p10(int r) { double s = 1; while (r-- > 0) s *= 10; return s; }
static void set_l(JNIEnv *e, jlongArray a, double x) { jlong v = rnd(x); (*e)->SetLongArrayRegion(e, a, 0, 1, &v); }
static void set_i(JNIEnv *e, jintArray a, double x) { jint v = (jint)rnd(x); (*e)->SetIntArrayRegion(e, a, 0, 1, &v); }

static const double depth_m[5] = { 1.0, 0.3048, 1.8288, 1.5, 1.83 };  /* m, ft, fathom, hiro, passi braccia */
static double depth_in(double x, int from, int to)
{
	if (from < 0 || from > 4) from = 0;
	if (to < 0 || to > 4) to = 0;
	return x * depth_m[from] / depth_m[to];
}
static double speed_in(double kn, int u) { return u == 1 ? kn * 1.852 : u == 2 ? kn * 1.852 / 1.609344 : u == 4 ? kn * 1852.0 / 3600.0 : kn; }
static double dist_in(double nm, int u) { return u == 1 ? nm * 1.852 : u == 2 ? nm * 1.852 / 1.609344 : nm; }
static double temp_in(double c, int u) { return u == 1 ? c * 1.8 + 32.0 : c; }
static double press_in(double bar, int u) { return u == 1 ? bar * 14.503774 : bar; }
static double flow_in(double lh, int u) { return u == 1 ? lh / 3.785411784 : lh; }
static jlong deg10(double d) { jlong v = rnd(d * 10.0) % 3600; return v < 0 ? v + 3600 : v; }

static jboolean azimuth(JNIEnv *e, int k, int ref, jlongArray out)
{
	double v[6], var[6];
	if (!get(k, v)) return 0;
	if (ref == 1 && get(K_VAR, var)) v[0] -= var[0];   /* magnetic = true - variation (east +) */
	jlong x = deg10(v[0]);
	(*e)->SetLongArrayRegion(e, out, 0, 1, &x);
	return 1;
}

static jboolean wind(JNIEnv *e, int k, int unit, int red, jlongArray spd, jlongArray dir)
{
	double v[6];
	if (!get(k, v)) return 0;
	set_l(e, spd, speed_in(v[0], unit) * p10(red));
	jlong d = deg10(v[1]);
	(*e)->SetLongArrayRegion(e, dir, 0, 1, &d);
	return 1;
}

static jboolean temp(JNIEnv *e, int k, int unit, int red, jintArray out)
{
	double v[6];
	if (!get(k, v)) return 0;
	set_i(e, out, temp_in(v[0], unit) * p10(red));
	return 1;
}

static jfieldID fid(JNIEnv *e, jobject o, const char *f, const char *sig)
{
	return (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), f, sig);
}

static void put_bytes(JNIEnv *e, jobject o, const char *f, const void *src, int n)
{
	jbyteArray a = (*e)->GetObjectField(e, o, fid(e, o, f, "[B"));
	jbyte buf[64] = {0};
	int len;
	if (!a) return;
	len = (*e)->GetArrayLength(e, a);
	if (len > 64) len = 64;
	if (n > len) n = len;
	memcpy(buf, src, n);
	(*e)->SetByteArrayRegion(e, a, 0, len, buf);       /* whole array: no leftovers of a longer name */
}

static jboolean time_and_date(JNIEnv *e, int k, jobject t)
{
	static const char *f[6] = { "year", "month", "day", "hour", "min", "sec" };
	double v[6];
	int i;
	if (!get(k, v)) return 0;
	for (i = 0; i < 6; i++) (*e)->SetIntField(e, t, fid(e, t, f[i], "I"), (jint)v[i]);
	return 1;
}

F(jboolean, FAPI_1GetDepth, jint unit, jint red, jintArray out)
{
	double v[6];
	if (!get(K_DEPTH, v)) return 0;
	set_i(e, out, depth_in(v[0], 0, unit) * p10(red));
	return 1;
}

F(jboolean, FAPI_1GetSOG, jint unit, jint red, jlongArray out)  /* declared (reduced, unit): callers pass (unit, 3) */
{
	double v[6];
	if (!get(K_SOG, v)) return 0;
	set_l(e, out, speed_in(v[0], unit) * p10(red));
	return 1;
}

F(jboolean, FAPI_1GetSTW, jint unit, jint red, jlongArray out)
{
	double v[6];
	if (!get(K_STW, v)) return 0;
	set_l(e, out, speed_in(v[0], unit) * p10(red));
	return 1;
}

F(jboolean, FAPI_1GetHeading, jint ref, jlongArray out) { return azimuth(e, K_HDG, ref, out); }
F(jboolean, FAPI_1GetCOG, jint ref, jlongArray out) { return azimuth(e, K_COG, ref, out); }
F(jboolean, FAPI_1GetBearing, jint ref, jlongArray out) { return azimuth(e, K_BRG, ref, out); }

F(jboolean, FAPI_1GetWindApparent, jint unit, jint red, jlongArray spd, jlongArray dir)
{ return wind(e, K_AWIND, unit, red, spd, dir); }
F(jboolean, FAPI_1GetWindTheoreticalRefBoat, jint unit, jint red, jlongArray spd, jlongArray dir)
{ return wind(e, K_TWIND, unit, red, spd, dir); }

F(jboolean, FAPI_1GetRollPitch, jintArray roll, jintArray pitch)
{
	double v[6];
	if (!get(K_ROLLPITCH, v)) return 0;
	set_i(e, roll, v[0] * 10.0);
	set_i(e, pitch, v[1] * 10.0);
	return 1;
}

F(jboolean, FAPI_1GetRateOfTurn, jint red, jintArray out)  /* declared (index, data): callers pass reduced 3 */
{
	double v[6];
	if (!get(K_ROT, v)) return 0;
	set_i(e, out, v[0] * p10(red));
	return 1;
}

F(jboolean, FAPI_1GetRudder, jintArray out)
{
	double v[6];
	if (!get(K_RUDDER, v)) return 0;
	set_i(e, out, v[0] * 10.0);
	return 1;
}

F(jboolean, FAPI_1GetWaterTemp, jint unit, jint red, jintArray out) { return temp(e, K_WTEMP, unit, red, out); }
F(jboolean, FAPI_1GetAirTemp, jint unit, jint red, jintArray out) { return temp(e, K_ATEMP, unit, red, out); }
F(jboolean, FAPI_1GetChillTemp, jint unit, jint red, jintArray out) { return temp(e, K_CHILL, unit, red, out); }

F(jboolean, FAPI_1GetHumidity, jint red, jlongArray out)
{
	double v[6];
	if (!get(K_HUMID, v)) return 0;
	set_l(e, out, v[0] * p10(red));
	return 1;
}

F(jboolean, FAPI_1GetAirPressure, jlongArray out)
{
	double v[6];
	if (!get(K_PRESS, v)) return 0;
	set_l(e, out, v[0]);
	return 1;
}

F(jboolean, FAPI_1GetMyPosition, jobject ll)
{
	double v[6];
	jlong lat, lon;
	if (!get(K_POS, v)) return 0;
	lat = rnd((v[0] < 0 ? -v[0] : v[0]) * 60000.0);      /* thousandths of a minute */
	lon = rnd((v[1] < 0 ? -v[1] : v[1]) * 60000.0);
	(*e)->SetByteField(e, ll, fid(e, ll, "latNS", "B"), v[0] < 0 ? 'S' : 'N');
	(*e)->SetByteField(e, ll, fid(e, ll, "latDeg", "B"), (jbyte)(lat / 60000));
	(*e)->SetByteField(e, ll, fid(e, ll, "latMinInt", "B"), (jbyte)(lat / 1000 % 60));
	(*e)->SetShortField(e, ll, fid(e, ll, "latMinDec", "S"), (jshort)(lat % 1000));
	(*e)->SetByteField(e, ll, fid(e, ll, "lonEW", "B"), v[1] < 0 ? 'W' : 'E');
	(*e)->SetShortField(e, ll, fid(e, ll, "lonDeg", "S"), (jshort)(lon / 60000));
	(*e)->SetByteField(e, ll, fid(e, ll, "lonMinInt", "B"), (jbyte)(lon / 1000 % 60));
	(*e)->SetShortField(e, ll, fid(e, ll, "lonMinDec", "S"), (jshort)(lon % 1000));
	return 1;
}

F(jboolean, FAPI_1GetXTE, jint unit, jint red, jintArray out)  /* declared (reduced, unit): callers pass (unit, 3) */
{
	double v[6];
	if (!get(K_XTE, v)) return 0;
	set_i(e, out, dist_in(v[0], unit) * p10(red));
	return 1;
}

F(jboolean, FAPI_1GetDistanceToDestination, jint unit, jint red, jintArray out)
{
	double v[6];
	if (!get(K_DIST, v)) return 0;
	set_i(e, out, dist_in(v[0], unit) * p10(red));
	return 1;
}

F(jboolean, FAPI_1GetTrip, jint unit, jint red, jlongArray out)
{
	double v[6];
	if (!get(K_TRIP, v)) return 0;
	set_l(e, out, dist_in(v[0], unit) * p10(red));
	return 1;
}

F(jboolean, FAPI_1GetPointOfDestination, jobject pt) { double v[6]; return get(K_DEST, v); }
F(jboolean, FAPI_1GetETA, jint offset, jobject t) { return time_and_date(e, K_ETA, t); }
F(jboolean, FAPI_1GetTimeAndDate, jint offset, jobject t) { return time_and_date(e, K_TIME, t); }

/* engine values: ENGINE index rpm boost-bar oil-bar temp-degC fuel-L/h; declarations put the index last,
 * the callers pass (index, unit, reduced, data) */
F(jboolean, FAPI_1GetEngineSpeed, jint i, jlongArray out)
{
	double v[5];
	if (!get_eng(i, v)) return 0;
	set_l(e, out, v[0] * 100.0);
	return 1;
}

F(jboolean, FAPI_1GetEngineBoostPressure, jint i, jint unit, jint red, jlongArray out)
{
	double v[5];
	if (!get_eng(i, v)) return 0;
	set_l(e, out, press_in(v[1], unit) * p10(red));
	return 1;
}

F(jboolean, FAPI_1GetEngineOilPressure, jint i, jint unit, jint red, jlongArray out)
{
	double v[5];
	if (!get_eng(i, v)) return 0;
	set_l(e, out, press_in(v[2], unit) * p10(red));
	return 1;
}

F(jboolean, FAPI_1GetEngineTemp, jint i, jint unit, jint red, jintArray out)
{
	double v[5];
	if (!get_eng(i, v)) return 0;
	set_i(e, out, temp_in(v[3], unit) * p10(red));
	return 1;
}

F(jboolean, FAPI_1GetEngineFuelRate, jint i, jint unit, jint red, jintArray out)
{
	double v[5];
	if (!get_eng(i, v)) return 0;
	set_i(e, out, flow_in(v[4], unit) * p10(red));
	return 1;
}

/* ---- products ---- */
F(void, FAPI_1TxReqProductInfoLite) { }

F(jint, FAPI_1GetNumOfProducts)
{
	int n;
	pthread_mutex_lock(&mx);
	n = nprod;
	pthread_mutex_unlock(&mx);
	return n;
}

F(jint, FAPI_1GetProductInfo, jlong i, jobject p)
{
	struct product q;
	pthread_mutex_lock(&mx);
	int ok = i >= 0 && i < nprod;
	if (ok) q = prod[i];
	pthread_mutex_unlock(&mx);
	if (!ok) return -1;
	(*e)->SetIntField(e, p, fid(e, p, "ip", "I"), (jint)q.ip);
	put_bytes(e, p, "uniqueID", q.uid, 8);
	put_bytes(e, p, "name", q.name, strlen(q.name));
	put_bytes(e, p, "softVer", q.ver, strlen(q.ver));
	return 0;
}

F(jint, FAPI_1GetNumOfInstance, jlong div)
{
	int i, n = 0;
	pthread_mutex_lock(&mx);
	for (i = 0; i < nprod; i++) n += prod[i].div == div;
	pthread_mutex_unlock(&mx);
	return n;
}

F(jint, FAPI_1GetSpecifiedProductInfo, jlong div, jlong number, jobject p)  /* != 0: found */
{
	struct product q;
	char d[16];
	int i, ok = 0;
	pthread_mutex_lock(&mx);
	for (i = 0; i < nprod; i++)
		if (prod[i].div == div && number-- == 0) { q = prod[i]; ok = 1; break; }
	pthread_mutex_unlock(&mx);
	if (!ok) return 0;
	snprintf(d, sizeof d, "%d", q.div);
	put_bytes(e, p, "uniqueID", q.uid, 8);
	put_bytes(e, p, "name", q.name, strlen(q.name));
	put_bytes(e, p, "softVer", q.ver, strlen(q.ver));
	put_bytes(e, p, "division", d, strlen(d));
	return 1;
}

F(jint, FAPI_1GetIpAddress, jbyteArray uid, jlongArray ip)
{
	jbyte u[8] = {0};
	jlong a = -1;
	int i;
	if (!uid || (*e)->GetArrayLength(e, uid) < 8) return -1;
	(*e)->GetByteArrayRegion(e, uid, 0, 8, u);
	pthread_mutex_lock(&mx);
	for (i = 0; i < nprod; i++) if (!memcmp(prod[i].uid, u, 8)) { a = prod[i].ip; break; }
	pthread_mutex_unlock(&mx);
	if (a < 0) return -1;
	(*e)->SetLongArrayRegion(e, ip, 0, 1, &a);
	return 0;
}

F(void, FAPI_1EsSetEtrSourceAddr, jlong src)
{
	pthread_mutex_lock(&mx);
	etr_source = src;                                  /* the chosen fish finder */
	pthread_mutex_unlock(&mx);
}

/* ---- alarms ---- */
F(jint, FAPI_1GetStateOfAlarmWithMask, jobject mask)
{
	int a;
	pthread_mutex_lock(&mx);
	a = alarm_acked ? 0 : alarm_on;
	pthread_mutex_unlock(&mx);
	if (a <= 0 || !mask) return 0;
	return (*e)->GetIntField(e, mask, fid(e, mask, mask_field[a], "I")) ? a : 0;
}

static jint ack(int type)
{
	pthread_mutex_lock(&mx);
	if (type == alarm_on) alarm_acked = 1;
	pthread_mutex_unlock(&mx);
	return 0;
}
F(jint, FAPI_1SetAlarmAckAdminOff, jint type) { return ack(type); }
F(jint, FAPI_1SetTxAlarmAckAdminOn, jint type) { return ack(type); }

/* ---- conversions ---- */
F(jlong, change_1depth, jlong x, jshort from, jshort to) { return rnd(depth_in((double)x, from, to)); }
F(jdouble, change_1depth_1double, jdouble x, jshort from, jshort to) { return depth_in(x, from, to); }

F(jdouble, FAPI_1ConvertTemp, jint from, jint to, jdouble x)    /* callers pass (from, to, value): 0 degC, 1 degF */
{
	if (from == to) return x;
	return to == 1 ? x * 1.8 + 32.0 : (x - 32.0) / 1.8;
}

/* ---- fish finder ---- */
F(jint, FAPI_1EscGetDepthUnit) { return echo_seen ? 0 : -1; } /* the echo's depth unit: metres; -1 before any echo */

F(jint, RegisterWriteEchoFish)
{
	jclass c = (*e)->FindClass(e, "com/SylaNia/NavViewer/EchoFishCallback");
	jmethodID we, sf;
	if (!c) { (*e)->ExceptionClear(e); return -1; }
	we = (*e)->GetStaticMethodID(e, c, "WriteEcho", "(IS[BSIIIIIS)V");
	sf = (*e)->GetStaticMethodID(e, c, "StoreFishInfo", "(IS[BSS)V");
	if (!we || !sf) { (*e)->ExceptionClear(e); return -1; }
	pthread_mutex_lock(&mx);
	if (!cb_class) { cb_class = (*e)->NewGlobalRef(e, c); cb_echo = we; cb_fish = sf; }
	pthread_mutex_unlock(&mx);
	return 0;
}
