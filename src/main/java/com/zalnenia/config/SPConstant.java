package com.zalnenia.config;

public class SPConstant {

    //测试环境的 APPKEY
    public static String YUNXIN_NONPRODUCTION_APPKEY = "YUNXIN_NONPRODUCTION_APPKEY";

}
