/*
 * Loads conf/jarVars.properties as UTF-8 once, when the class is first initialised, and serves
 * string values by key from that shared configuration.
 */
package com.melnoro.baseUtil.utils;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

public class PropertiesUtil {
	
	public static final String PROPERTIES_FILE_NAME = "conf/jarVars.properties";
	public static PropertiesConfiguration prop = new PropertiesConfiguration();
	
	static {{
	
		try {
			prop.setEncoding("utf-8");
			prop.load(PROPERTIES_FILE_NAME);
		} catch (ConfigurationException e) {
			// A load failure makes class initialisation fail, so later uses of the class throw
			// NoClassDefFoundError.
			throw new ExceptionInInitializerError(e);
		}
	}};
	
	public static String get(String key) {
		return prop.getString(key);
	}
}
