/*
 * Keeps the SDK's persistent state in one private SharedPreferences file, reached through a
 * process-wide singleton that holds the application context. Each getter opens the same file and
 * returns a stored value or a fixed default. Each saver writes one key and commits synchronously.
 * Several keys are built by appending a fixed suffix to a caller-supplied id, ad id, package name
 * or play index, so one method pair serves many entries. Two entries hold merged lists:
 * underscore-joined IMEI strings and comma-joined video URL hashes. getInstance must first succeed
 * with a non-null context, because every instance method reads the static appContext it sets.
 */
package com.altavel.adsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.altavel.adsdk.DeviceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * Singleton wrapper; callers obtain it only through getInstance, since the constructor is private.
 */
public class SdkPreferences {

	/**
	 * Name of the single preferences file that every method below opens.
	 */
	private static final String PREFS_NAME = "Altavel";

	/**
	 * Fixed keys. The public ones can also be checked by outside code through hasKey. The private
	 * ones are reached only through their get/save pairs or as suffixes.
	 */
	public final static String NR = "NR";
	/**
	 * Prefix that goes before an aid, giving one sign-in date entry per aid.
	 */
	private final static String SIGNIN_AID_KEY = "SIGNIN_AID";
	public final static String APPID = "appid";
	public final static String CONFIG_TIME = "config_time";
	public final static String HEART_TIME = "heart_time";
	/**
	 * Each ad kind stores two values: its last-shown time as a caller-formatted string (the *TIME
	 * keys) and its show count as an int (the *CONT keys).
	 */
	public static final String STIME = "STIME";
	private static final String SCONT = "SCONT";
	public static final String BTIME = "BTIME";
	private static final String BCONT = "BCONT";
	public static final String ITIME = "ITIME";
	private static final String ICONT = "ICONT";
	public static final String VTIME = "VTIME";
	private static final String VCONT = "VCONT";
	public static final String NTIME = "NTIME";
	private static final String NCONT = "NCONT";
	public final static String IM = "im";
	public final static String DID = "altavel_did";
	public final static String DEL_DIR_TIME = "DEL_DIR_TIME";
	public final static String COLLECT_TIME = "collect_time";
	public final static String COLLECT_INDEX = "collect_index";
	public final static String NATIVE_TIME = "NATIVE_TIME";
	/**
	 * Suffixes that go after an allClickId, so each id keeps its own round limit and wait value.
	 */
	private final static String NOADNUM_KEY = "NOADNUM";
	private final static String NOADWAIT_KEY = "NOADWAIT";
	public final static String LGD = "lgd";
	public final static String LTD = "ltd";
	public final static String VURL_MD5 = "VURL_MD5";
	public final static String PLAYVURL_TIME = "PLAYVURL_TIME";
	public final static String MI_APPID = "MI_APPID";
	public final static String MI_INTERST = "MI_INTERST";
	public final static String MI_SPLASH = "MI_SPLASH";
	/**
	 * Suffixes that go after a package name. Unlike the other keys, these are instance fields.
	 */
	private String installSuccSuffix = "INSTALL_SUCC";
	private String appActiveSuffix = "APPACTIVE";
	/**
	 * Set once by the constructor and shared by every method. While it is null, any call made
	 * through a null instance fails.
	 */
	private static Context appContext = null;
	private static SdkPreferences instance = null;

	/**
	 * Returns "" rather than null when no appid has been saved.
	 */
	public String getAppid() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(APPID, "");
	}

	public void saveAppid(String appid) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(APPID, appid);
		// commit writes to disk synchronously before returning. Every saver in this class uses it,
		// so a value is stored before the caller continues.
		editor.commit();
	}

	/**
	 * Epoch milliseconds written by saveHeartTime, or 0 if it has never run.
	 */
	public long getHeartTime() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getLong(HEART_TIME, 0l);
	}

	public void saveHeartTime() {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putLong(HEART_TIME, System.currentTimeMillis());
		editor.commit();
	}
	//小米appid
	public String getMI_APPID() {
		// Unlike getAppid, this getter defaults to null, so callers must check for null rather
		// than for an empty string.
		return  appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(MI_APPID, null);
	}
	public void saveMI_APPID(String mi_appid) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(MI_APPID, mi_appid);
		editor.commit();
	}
	//小米插屏id
	public String getMI_INTERST() {
		return  appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(MI_INTERST, null);
	}
	public void saveMI_INTERST(String mi_interst) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(MI_INTERST, mi_interst);
		editor.commit();
	}
	//小米开屏id
	public String getMI_SPLASH() {
		return  appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(MI_SPLASH, null);
	}
	/**
	 * Writes the MI_SPLASH key whatever the parameter is called.
	 */
	public void saveMI_SPLASH(String mi_interst) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(MI_SPLASH, mi_interst);
		editor.commit();
	}

	private SdkPreferences(Context context) {
		// Keeps the application context rather than the one passed in, so the long-lived singleton
		// does not hold a shorter-lived context.
		appContext = context.getApplicationContext();
	}

	/**
	 * Synchronized so that concurrent first calls build only one instance. If the first call
	 * passes null, nothing is created and null is returned. Once an instance exists, the context
	 * argument is ignored.
	 */
	public synchronized static SdkPreferences getInstance(Context mcontext) {
		if (instance == null && mcontext != null)
			instance = new SdkPreferences(mcontext);
		return instance;

	}

	/**
	 * Reads with the multi-process flag while saveNR writes with MODE_PRIVATE. Returns false until
	 * saveNR has succeeded once.
	 */
	public boolean isNeverRun() {
		return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS)
				.getBoolean(NR, false);
	}

	public void saveNR() {
		// Any exception is swallowed, so a failed write leaves isNeverRun returning false with no
		// sign of the error.
		try {
			SharedPreferences settings = appContext.getSharedPreferences(
					PREFS_NAME, Context.MODE_PRIVATE);
			Editor editor = settings.edit();
			editor.putBoolean(NR, true);
			editor.commit();
		} catch (Exception e) {
		}

	}

	public int getCollectIndex() {
		return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS)
				.getInt(COLLECT_INDEX, 0);	
	}

	/**
	 * Reads the stored index and writes it back one higher. When the key is absent the default is
	 * 0, so the first call stores 1. Errors are ignored as in saveNR.
	 */
	public void saveCollectIndex() {
		try {
			SharedPreferences settings = appContext.getSharedPreferences(
					PREFS_NAME, Context.MODE_PRIVATE);
			int index=settings.getInt(COLLECT_INDEX, 0);
			index++;
			Editor editor = settings.edit();
			editor.putInt(COLLECT_INDEX, index);
			editor.commit();
		} catch (Exception e) {
		}
	}
	/**
	 * Returns the int last stored by saveCollectTime, or 0 if it was never saved.
	 */
	public int getCollectTime() {
		return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS)
				.getInt(COLLECT_TIME, 0);
	}
	public void saveCollectTime() {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_MULTI_PROCESS);
		// Stores whatever day value DeviceInfo.getToday returns, with no conversion.
		int today=DeviceInfo.getToday();
		Editor editor = settings.edit();
		editor.putInt(COLLECT_TIME, today);
		editor.commit();
	}

	/**
	 * Returns 0 until saveConfigTime has run, so 0 never equals a stored day.
	 */
	public int getConfigTime() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getInt(CONFIG_TIME, 0);
	}

	public void saveConfigTime() {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		int today=DeviceInfo.getToday();
		Editor editor = settings.edit();
		editor.putInt(CONFIG_TIME, today);
		editor.commit();
	}

	/**
	 * Returns "" when nothing is stored. saveLgd stores the caller's string unchanged.
	 */
	public String getLgd() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(LGD, "");
	}

	public void saveLgd(String lgdstr) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(LGD, lgdstr);
		editor.commit();
	}

	public String getLtd() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(LTD, "");
	}

	public void saveLtd(String ltdstr) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(LTD, ltdstr);
		editor.commit();
	}

	/**
	 * Normalizes on read as well as on write: hyphens are removed, the value is trimmed and then
	 * cut to 32 characters. For example, a 36-character id in 8-4-4-4-12 form loses its 4 hyphens
	 * and comes back as 32 characters, which the cap leaves unchanged. Returns null when nothing
	 * is stored.
	 */
	public String getDid() {
		String did = appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(DID, null);
		if(did!=null){
			did = did.replace("-", "").trim();
		}
		if(did!=null&&did.length()>32){
			did=did.substring(0,32);
			SDKLog.e("info", "getDid---------->"+did);
		}
		return did;
	}

	/**
	 * Applies the same hyphen-strip, trim and 32-character cap as getDid before storing, so stored
	 * and returned values agree.
	 */
	public void saveDid(String did) {
		if(did!=null){
			did = did.replace("-", "").trim();
		}
		if(did!=null&&did.length()>32){
			did=did.substring(0,32);
			SDKLog.e("info", "deviceinfo---------->"+did);
		}
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(DID, did);
		editor.commit();
	}

	/**
	 * Merges the new underscore-separated ids with the stored ones. The new input is uppercased,
	 * entries failing isIMEI are dropped and duplicates collapse in the HashSet. Example: stored
	 * "X_Y_" plus input "y_z" yields the set X, Y, Z, which is stored again. The list is returned
	 * in HashSet iteration order, which is unspecified. A null argument throws at toUpperCase.
	 */
	public ArrayList<String> saveIMEI(String imeis) {
		imeis = imeis.toUpperCase();
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Set<String> imeiSet = new HashSet<String>();
		// An absent key defaults to "", which yields no tokens, so the first call keeps only the
		// valid new ids.
		String imeis_pre = settings.getString(IM, "");
		// pre
		StringTokenizer st = new StringTokenizer(imeis_pre, "_");
		while (st.hasMoreTokens()) {
			String imei_pre = st.nextToken();
			if (isIMEI(imei_pre))
				imeiSet.add(imei_pre);
		}
		// new
		st = new StringTokenizer(imeis, "_");
		while (st.hasMoreTokens()) {
			String imei_new = st.nextToken();
			if (isIMEI(imei_new))
				imeiSet.add(imei_new);
		}
		ArrayList<String> adIds = new ArrayList<String>();
		// Each id is followed by "_", so the stored string ends with an underscore.
		// StringTokenizer skips the empty trailing token on the next read.
		String imeis_new = "";
		for (String imei : imeiSet) {
			adIds.add(imei);
			imeis_new += imei + "_";
		}
        SharedPreferences.Editor ed = settings.edit();
        ed.putString(IM, imeis_new);
        ed.commit();
		return adIds;
	}

	/**
	 * The length check rejects anything outside 12 to 18 characters, and the regex then requires
	 * 13 to 18 hex digits. Any run of nine identical decimal digits is then rejected. Example:
	 * "ABC1234567890" (13 hex characters) passes, while "1000000000123" fails because it contains
	 * nine zeros in a row.
	 */
	public static boolean isIMEI(String imei) {
		// Compiled again on every call. Null input is handled by the check below, before the
		// matcher is used.
		Pattern pattern = Pattern.compile("^[0-9A-Fa-f]{13,18}+$");
		if (imei == null || imei.length() < 12 || imei.length() > 18) {
			return false;
		}
		return (pattern.matcher(imei).matches())
				&& imei.indexOf("000000000") == -1
				&& imei.indexOf("111111111") == -1
				&& imei.indexOf("222222222") == -1
				&& imei.indexOf("333333333") == -1
				&& imei.indexOf("444444444") == -1
				&& imei.indexOf("555555555") == -1
				&& imei.indexOf("666666666") == -1
				&& imei.indexOf("777777777") == -1
				&& imei.indexOf("888888888") == -1
				&& imei.indexOf("999999999") == -1;
	}

	/**
	 * Epoch milliseconds of the last saveDelDirTime, or 0 if it has never run.
	 */
	public long getDelDirTime() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getLong(DEL_DIR_TIME, 0l);
	}

	public void saveDelDirTime() {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putLong(DEL_DIR_TIME, System.currentTimeMillis());
		editor.commit();
	}

	/**
	 * Records the current epoch milliseconds. getNativeTime returns 0 until this has run.
	 */
	public void saveNativeTime() {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putLong(NATIVE_TIME, System.currentTimeMillis());
		editor.commit();
	}

	public long getNativeTime() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getLong(NATIVE_TIME, 0l);
	}

	/**
	 * The key is the prefix followed by aid, so each aid keeps its own date string and a later
	 * save for the same aid overwrites it.
	 */
	public void saveSignInAidDate(String aid, String signInDate) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(SIGNIN_AID_KEY + aid, signInDate);
		editor.commit();
	}

	/**
	 * Returns "" when no date has been saved for this aid.
	 */
	public String getSignInAidDate(String aid) {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(SIGNIN_AID_KEY + aid, "");
	}

	// 是否包含指定的键
	public Boolean hasKey(String key) {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).contains(key);
	}

	// 获取上次开屏广告显示时间
	public String getStime() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(STIME, "");
	}

	// 保存上次开屏广告显示时间
	public void saveStime(String Stime) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(STIME, Stime);
		editor.commit();
	}

	// 获取开屏广告显示次数
	public int getScont() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getInt(SCONT, 0);
	}

	// 更新开屏广告显示次数
	public void saveScont(int Scont) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(SCONT, Scont);
		editor.commit();
	}

	// 获取上次banner广告显示时间
	public String getBtime() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(BTIME, "");
	}

	// 保存上次banner广告显示时间
	public void saveBtime(String Btime) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(BTIME, Btime);
		editor.commit();
	}

	// 获取banner广告显示次数
	public int getBcont() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getInt(BCONT, 0);
	}

	// 更新banner广告显示次数
	public void saveBcont(int Bcont) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(BCONT, Bcont);
		editor.commit();
	}

	// 获取上次插屏广告显示时间
	public String getItime() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(ITIME, "");
	}

	// 保存上次插屏广告显示时间
	public void saveItime(String Itime) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(ITIME, Itime);
		editor.commit();
	}

	// 获取插屏广告显示次数
	public int getIcont() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getInt(ICONT, 0);
	}

	// 更新插屏广告显示次数
	public void saveIcont(int Icont) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(ICONT, Icont);
		editor.commit();
	}

	// 获取上次视频贴片广告显示时间
	public String getVtime() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(VTIME, "");
	}

	// 保存上次视频贴片广告显示时间
	public void saveVtime(String Vtime) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(VTIME, Vtime);
		editor.commit();
	}

	// 获取视频贴片广告显示次数
	public int getVcont() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getInt(VCONT, 0);
	}

	// 更新视频贴片广告显示次数
	public void saveVcont(int Vcont) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(VCONT, Vcont);
		editor.commit();
	}

	// 获取上次原生广告显示时间
	public String getNtime() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(NTIME, "");
	}

	// 保存上次原生广告显示时间
	public void saveNtime(String Ntime) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(NTIME, Ntime);
		editor.commit();
	}

	// 获取原生广告显示次数
	public int getNcont() {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getInt(NCONT, 0);
	}

	// 更新原生广告显示次数
	public void saveNcont(int Ncont) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(NCONT, Ncont);
		editor.commit();
	}

	// 保存最大展示轮数
	public void savaNoadnum(String allClickId, int adnum) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		// 最小为5
		if (adnum < 5) {
			adnum = 5;
		}
		editor.putInt(allClickId + NOADNUM_KEY, adnum);
		editor.commit();
	}

	// 保存sdk内部最大展示轮数间等待时长
	public void savaNoadwait(String allClickId, int adWait) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		// Values below 1 are raised to 1, which matches getNoadwait's default of 1.
		if (adWait < 1) {
			adWait = 1;
		}
		editor.putInt(allClickId + NOADWAIT_KEY, adWait);
		editor.commit();
	}

	// 获取最大展示轮数
	public int getNoadnum(String allClickId) {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getInt(allClickId + NOADNUM_KEY, 5);
	}

	// 获取sdk内部最大展示轮数间等待时长
	public int getNoadwait(String allClickId) {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getInt(allClickId + NOADWAIT_KEY, 1);
	}

	/**
	 * Rebuilds the list without empty entries or existing copies of vurlMd5, then appends vurlMd5
	 * last. The list therefore holds no duplicate of it, and the most recent hash is at the end.
	 * Example: stored "a,b,c" and saving "b" gives "a,c,b".
	 */
	public void saveVurlMd5(String vurlMd5) {

		String[] vurlMd5Array = getVurlMd5Array();
		StringBuilder vurlMd5Sb = new StringBuilder();
		// getVurlMd5Array returns null when nothing is stored. In that case the new hash becomes
		// the whole stored string.
		if (vurlMd5Array != null) {
			SDKLog.d("VurlMd5", "saveVurlMd5 notNull:"
					+ Arrays.toString(vurlMd5Array));
			for (int i = 0; i < vurlMd5Array.length; i++) {
				if (!vurlMd5Array[i].equals(vurlMd5)
						&& !Utils.stringIsEmpty(vurlMd5Array[i])) {
					vurlMd5Sb.append(vurlMd5Array[i]);
					vurlMd5Sb.append(",");
				}
			}
		}
		vurlMd5Sb.append(vurlMd5);

		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		SDKLog.d("VurlMd5", "saveVurlMd5 toString:" + vurlMd5Sb.toString());
		editor.putString(VURL_MD5, vurlMd5Sb.toString());
		editor.commit();
	}

	/**
	 * Returns null, not an empty array, when the stored string is empty. String.split drops
	 * trailing empty entries, so a trailing comma adds nothing.
	 */
	public String[] getVurlMd5Array() {
		String vurlArrayStr = appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(VURL_MD5, "");
		SDKLog.d("VurlMd5", "getVurlMd5Array resultStr:" + vurlArrayStr);
		try {
			if (!Utils.stringIsEmpty(vurlArrayStr)) {
				return vurlArrayStr.split(",");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The key is pIndex followed by PLAYVURL_TIME, so each play index stores its own long value.
	 */
	public void savaPlayVurlTime(String pIndex, long vTime) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putLong(pIndex + PLAYVURL_TIME, vTime);
		editor.commit();
	}

	/**
	 * Returns 0 when nothing has been saved for this index.
	 */
	public long getPlayVurlTime(String pIndex) {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getLong(pIndex + PLAYVURL_TIME, 0l);
	}

	/**
	 * The key is packageName followed by "INSTALL_SUCC". The value is stored as the caller's
	 * string, and getInstallsucc returns "" when absent.
	 */
	public void savaInstallsucc(String packageName, String installsucc) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString((packageName + installSuccSuffix), installsucc);
		editor.commit();
	}

	public String getInstallsucc(String packageName) {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(
				(packageName + installSuccSuffix), "");
	}

	/**
	 * The key is packageName followed by "APPACTIVE", kept separate from the install entry for the
	 * same package. getAppactive returns "" when absent.
	 */
	public void savaAppactive(String packageName, String appActive) {
		SharedPreferences settings = appContext.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString((packageName + appActiveSuffix), appActive);
		editor.commit();
	}

	public String getAppactive(String packageName) {
		return appContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(
				(packageName + appActiveSuffix), "");
	}
}
