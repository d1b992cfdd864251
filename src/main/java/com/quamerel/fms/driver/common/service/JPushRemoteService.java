/*
 * Extends the JPush common service without adding or overriding anything.
 */
package com.quamerel.fms.driver.common.service;

import cn.jpush.android.service.JCommonService;

public class JPushRemoteService extends JCommonService {

}
