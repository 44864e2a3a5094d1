package com.melnoro.baseUtil.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.junit.Test;

public class XmlUtilsTest {

    @XmlRootElement(name = "config")
    public static class Config {
        @XmlElement
        public String name;
        @XmlAttribute
        public int port;
    }

    @Test
    public void jaxbReadsStringAndFormattedPath() throws Exception {
        Config c = JaxbReadXmlUtils.xmlToBean(Config.class, "<config port=\"8080\"><name>支付</name></config>");
        assertEquals("支付", c.name);
        assertEquals(8080, c.port);

        File dir = Files.createTempDirectory("jaxb").toFile();
        Files.write(new File(dir, "dev.xml").toPath(), "<config port=\"9\"><name>dev</name></config>".getBytes("UTF-8"));
        assertEquals("dev", JaxbReadXmlUtils.readConfig(Config.class, dir.getPath() + "/{0}.xml", "dev").name);
    }

    @Test
    public void xpathNodeAndNoExternalEntities() throws Exception {
        assertEquals("42", XmlUtil.getXmlNode("<resp><head><code>42</code></head></resp>", "/resp/head/code").getText());

        File secret = File.createTempFile("secret", ".txt");
        Files.write(secret.toPath(), "top-secret".getBytes("UTF-8"));
        String xml = "<!DOCTYPE a [<!ENTITY e SYSTEM \"" + secret.toURI() + "\">]><a>[&e;]</a>";
        assertFalse(XmlUtil.getXmlNode(xml, "/a").getText().contains("top-secret"));
        assertEquals("<a><b>1</b></a>", XmlUtil.replaceSpace("<a>\n  <b>1</b>\r\n</a>"));
    }
}
