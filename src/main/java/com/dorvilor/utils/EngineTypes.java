/*
 * Analytics engine choices for AnalyticsProperty; DEFAULT is the sole constant.
 */
package com.dorvilor.utils;

public enum EngineTypes {
	DEFAULT
}
