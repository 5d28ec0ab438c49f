package com.norneVio.ADAgents;

/**
 * 广点通原生广告，日志以此类名为tag
 */
public class GDTNativeAgent {
}
