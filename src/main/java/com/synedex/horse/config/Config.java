/*
 * Holds a single process-wide debug flag, which starts off false.
 */
package com.synedex.horse.config;

public class Config {

    public static boolean isDebug = false;
}
