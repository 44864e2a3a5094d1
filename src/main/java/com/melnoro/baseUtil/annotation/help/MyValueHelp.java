/*
 * Before each bean is initialized, fills that bean's @MyValue fields with values looked up from
 * ConfigDataService by the annotation's value. Fields that already hold a non-null value are
 * skipped. The after-initialization hook returns the bean unchanged.
 */
package com.melnoro.baseUtil.annotation.help;

import com.melnoro.baseUtil.annotation.MyValue;
import com.melnoro.baseUtil.service.ConfigDataService;
import com.melnoro.baseUtil.utils.ReflectUtils;

import java.lang.reflect.Field;

import javax.annotation.Resource;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.stereotype.Component;

//注解@Component声明该类为bean
@Component
public class MyValueHelp implements BeanPostProcessor  {
    
    @Resource
    private ConfigDataService configDataService;
    
    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
        // getDeclaredFields covers only fields declared on the bean's runtime class, so annotated
        // fields inherited from superclasses are not visited.
        Field[] fields = bean.getClass().getDeclaredFields();
        for (Field field : fields){
            if(field.isAnnotationPresent(MyValue.class)){
                wiring(bean,field);
            }
        }
        return bean;
    }

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
        return bean;
    }
    
    public void wiring(Object bean, Field field){
        Object object = ReflectUtils.getFieldValue(bean, field.getName());
        // A field that already holds a value keeps it, so configuration never overwrites an
        // explicitly set value.
        if(object != null){
            return;
        }
        MyValue annotation = field.getAnnotation(MyValue.class);
        String annotationValue = annotation.value();
        // 按注解值获取要注入的配置值
        String configValue = configDataService.getValueByAnnotation(annotationValue);
        // The looked-up value is written as a String.
        ReflectUtils.setFieldValue(bean, field.getName(),String.class, configValue);
    }
}
