/*
 * APIManager prefixes HOST to each path, so paths carry no leading slash.
 */
package com.yd.common;

public class Global
{
    public static final String HOST = "http://127.0.0.1:18080/";
    public static final String HeaderHOST = HOST;
}
