/*
 * Compares version strings numerically part by part, and strips ASCII letters from text, e.g.
 * "v1.2b" becomes "1.2".
 */
package app.version;

public class VersionUtils {
	/**
	 * 比较版本号
	 * @return verion1>verion2，返回1，否则返回-1；相等返回0
	 */
	public static int compareVersion(String verion1, String verion2) {
		if(verion1.equals(verion2)) {
			return 0;
		}
		// Splits on '.' or '_' and parses each part as a long, so a non-numeric part throws;
		// "1.2.10" versus "1.2.9" gives 1.
		String[] version1Array = verion1.split("[._]");
		String[] version2Array = verion2.split("[._]");
		int index = 0;
		// 获取最小长度值
		int minLen = Math.min(version1Array.length, version2Array.length);
		long diff = 0;
		// 循环判断每位的大小
		while (index < minLen
				&& (diff = Long.parseLong(version1Array[index])
						- Long.parseLong(version2Array[index])) == 0) {
			index++;
		}
		// With an equal common prefix, trailing zero parts are ignored, so "1.2" versus "1.2.0"
		// gives 0.
		if (diff == 0) {
			// 如果位数不一致，比较多余位数
			for (int i = index; i < version1Array.length; i++) {
				if (Long.parseLong(version1Array[i]) > 0) {
					return 1;
				}
			}

			for (int i = index; i < version2Array.length; i++) {
				if (Long.parseLong(version2Array[i]) > 0) {
					return -1;
				}
			}
			return 0;
		} else {
			return diff > 0 ? 1 : -1;
		}
	}

	/**
	 * 去除字母字符
	 */
	public static String removeLetters(String text) {
		return text.replaceAll("[a-zA-Z]", "");
	}
}
