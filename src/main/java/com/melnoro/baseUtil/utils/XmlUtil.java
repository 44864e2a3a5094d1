/*
 * Parses an XML string with dom4j and returns the first node that an XPath expression matches, and
 * strips whitespace from strings. Parsing turns off external entities and the loading of external
 * DTDs.
 */
package com.melnoro.baseUtil.utils;

import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;

/**
 * XMl文档操作
 *
 */
public class XmlUtil {
    
    private static final Log log = LogFactory.getLog(XmlUtil.class);
    
    /**
     * 获取指定节点
     * 
     * @param xmlStr
     * @return
     */
    public static Node getXmlNode(String xmlStr, String xpath) throws Exception {
        SAXReader reader = new SAXReader();
        // 禁止加载外部实体和外部DTD
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        
        Document doc = reader.read(new InputSource(new StringReader(xmlStr)));
        // dom4j returns null when nothing matches.
        return doc.selectSingleNode(xpath);
    }
    
    /**
     * 消除文档空白符
     * 
     * @param str
     * @return
     */
    public static String replaceSpace(String str) {
        // Because \s already covers tab, CR and LF, every whitespace run is removed, including
        // spaces inside text values.
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(str);
        
        String dest = m.replaceAll("");
        
        return dest;
    }
    
}
