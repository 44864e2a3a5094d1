/*
 * Turns XML into objects of a caller-given class through JAXB, reading from a string, a file path
 * or an open stream. Each call builds its own JAXBContext and Unmarshaller, so the methods share
 * no state and can be called in any order. The result is cast unchecked to the requested type, so
 * a root bound to another class shows up as a ClassCastException where the caller assigns it.
 */
package com.melnoro.baseUtil.utils;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

public class JaxbReadXmlUtils {

	public static <T> T xmlToBean(Class<T> t, String xml) throws JAXBException, UnsupportedEncodingException {
		JAXBContext context = JAXBContext.newInstance(t);
		Unmarshaller um = context.createUnmarshaller();
		Object response = null; 
		try {
			// The string is encoded as UTF-8 bytes, a charset every JVM supports.
			ByteArrayInputStream stream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			// parse without DTDs or external entities
			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			// Unmarshalling through an XMLStreamReader lets the factory settings above apply. A
			// stream error is wrapped in JAXBException, so callers handle one exception type.
			response = um.unmarshal(factory.createXMLStreamReader(stream));
		} catch (XMLStreamException e) {
			throw new JAXBException(e);
		} catch (JAXBException e) {
			throw e;
		}
		return (T)response;
	}

	public static <T> T readConfig(Class<T> t, String path, Object...args) throws IOException, JAXBException {
		InputStream inputStream = null;
		Object response = null; 
		try {
			// Without args the path is used unchanged. With args, MessageFormat fills {0}, {1} and
			// so on, so "conf/{0}.xml" with "app" gives "conf/app.xml".
			if(args.length > 0) {
				path = MessageFormat.format(path, args);
			}
			JAXBContext jaxbContext = JAXBContext.newInstance(t);
			Unmarshaller unMarshaller = jaxbContext.createUnmarshaller();
			inputStream = new FileInputStream(path);
			response = unMarshaller.unmarshal(inputStream);
		} catch (IOException e) {
			throw e;
		} catch (JAXBException e) {
			throw e;
		} finally {
			if (inputStream != null)
				inputStream.close();
		}
		return (T)response;
	}
	
	/**
	 * The stream is not closed here; the caller keeps ownership of it.
	 */
	public static <T> T readConfigFromStream(Class<T> t, InputStream inputStream) throws JAXBException {
		JAXBContext jaxbContext = JAXBContext.newInstance(t);
		Unmarshaller unMarshaller = jaxbContext.createUnmarshaller();
		Object response = null; 
		try {
			response = unMarshaller.unmarshal(inputStream);
		} catch (JAXBException e) {
			throw e;
		}
		return (T)response;
	}
	
	public static void main(String[] args) throws JAXBException, UnsupportedEncodingException {
	}	
}
