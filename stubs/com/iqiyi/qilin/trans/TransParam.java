// Stand-in for the iQiyi QiLin analytics client (its server can't be had here): its log level.
package com.iqiyi.qilin.trans;

public class TransParam {

    public enum LogLevel { LOG_DEBUG }
}
