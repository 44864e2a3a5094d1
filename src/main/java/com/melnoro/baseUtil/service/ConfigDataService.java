package com.melnoro.baseUtil.service;

import com.melnoro.baseUtil.utils.PropertiesUtil;

import org.springframework.stereotype.Service;

/**
 * 配置数据服务：按注解值（"${KEY}"或"KEY"）从conf/jarVars.properties取配置
 */
@Service
public class ConfigDataService {

    /**
     * @return 配置值；没有该配置时为null
     */
    public String getValueByAnnotation(String annotationValue) {
        String key = annotationValue.trim();
        if (key.startsWith("${") && key.endsWith("}")) {
            key = key.substring(2, key.length() - 1).trim();
        }
        return PropertiesUtil.get(key);
    }
}
