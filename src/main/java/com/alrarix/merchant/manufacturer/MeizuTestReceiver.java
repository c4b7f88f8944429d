package com.alrarix.merchant.manufacturer;

import org.android.agoo.mezu.MeizuPushReceiver;

// 测试用，这里使用的是默认的处理receiver，实现业务处理可参考默认的receiver来写
public class MeizuTestReceiver extends MeizuPushReceiver {

}
