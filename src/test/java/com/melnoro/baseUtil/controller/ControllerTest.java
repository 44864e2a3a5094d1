/*
 * Exercises BaseController and MonitorController with servlet request and response objects built
 * through java.lang.reflect.Proxy, so no servlet container runs. request answers getHeader from a
 * case-insensitive map and every getRemote* method with the given address. response hands out a
 * PrintWriter over a StringWriter and records status, content type and headers in a map that the
 * test inspects afterwards. The tests cover client-info parsing and the ajax response headers, the
 * JSON built for exceptions, and a Spring context that wires MonitorController to a fake
 * DbTestMapper whose failure the test switches on.
 */
package com.melnoro.baseUtil.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnoro.baseUtil.bean.ClientInfo;
import com.melnoro.baseUtil.exception.AppException;
import com.melnoro.baseUtil.persist.mapper.DbTestMapper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class ControllerTest {

    static class InfoController extends BaseController {
        String info(HttpServletRequest request, HttpServletResponse response) throws Exception {
            // info joins OS, browser and IP with "|" and sends the text through ajax, so one
            // response body shows all three parsed values.
            ClientInfo c = getClientInfo(request);
            return ajax(c.getOs() + "|" + c.getBrowser() + "|" + c.getIp(), response);
        }
    }

    /** Request with the given headers (case-insensitive) and remote address. */
    static HttpServletRequest request(final String remoteAddr, String... headers) {
        // The map ignores case, so a lookup of "user-agent" finds a header given as "User-Agent".
        final Map<String, String> h = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        // Headers come as name/value pairs; an odd count makes headers[i + 1] throw at the last
        // name.
        for (int i = 0; i < headers.length; i += 2) {
            h.put(headers[i], headers[i + 1]);
        }
        return (HttpServletRequest) Proxy.newProxyInstance(ControllerTest.class.getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) {
                        if (m.getName().equals("getHeader")) {
                            return h.get(args[0]);
                        }
                        // Every other method returns null; a method with a primitive return type
                        // would then throw NullPointerException when the proxy unboxes the result.
                        return m.getName().startsWith("getRemote") ? remoteAddr : null;
                    }
                });
    }

    /** Response that records status, headers and body into the given map ("status", "body", header names). */
    static HttpServletResponse response(final Map<String, Object> seen) {
        final StringWriter body = new StringWriter();
        final PrintWriter writer = new PrintWriter(body);
        // The StringWriter itself goes into the map, so the test reads whatever was written by
        // calling toString after the controller returns.
        seen.put("body", body);
        return (HttpServletResponse) Proxy.newProxyInstance(ControllerTest.class.getClassLoader(),
                new Class<?>[] {HttpServletResponse.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) {
                        String n = m.getName();
                        if (n.equals("getWriter")) {
                            return writer;
                        } else if (n.equals("setStatus") || n.equals("setContentType")) {
                            // Status and content type are stored under the method name, which is
                            // why the tests look up "setStatus" and "setContentType".
                            seen.put(n, args[0]);
                        } else if (n.endsWith("Header")) {
                            // Any method whose name ends in Header stores its value under the
                            // header name, and a later call for the same name overwrites the
                            // earlier one.
                            seen.put(String.valueOf(args[0]), args[1]);
                        }
                        return null;
                    }
                });
    }

    @Test
    public void ajaxAnswersClientInfoWithoutCaching() throws Exception {
        Map<String, Object> seen = new HashMap<String, Object>();
        new InfoController().info(request("127.0.0.1", "User-Agent",
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Safari/605.1.15",
                "X-Forwarded-For", "10.1.2.3, 192.168.0.1"), response(seen));
        assertEquals("Mac|Safari-17.0|10.1.2.3", seen.get("body").toString());
        assertEquals("text/plain;charset=UTF-8", seen.get("setContentType"));
        assertEquals("no-cache, no-store, max-age=0", seen.get("Cache-Control"));
        Map<String, Object> bare = new HashMap<String, Object>();
        // Without User-Agent only the IP part is checked, and it comes from the remote address.
        new InfoController().info(request("127.0.0.1"), response(bare)); // no User-Agent header
        assertTrue(bare.get("body").toString().endsWith("|127.0.0.1"));
    }

    @Test
    public void exceptionHandlerAnswersJson() {
        // An AppException's code and message come back as respCode and respMsg.
        JSONObject app = JSON.parseObject(new BaseController()._exceptionHandler(new AppException("E100", "bad input")));
        assertEquals("E100", app.getString("respCode"));
        assertEquals("bad input", app.getString("respMsg"));
        // An exception that is not an AppException yields an empty respCode.
        assertEquals("", JSON.parseObject(new BaseController()._exceptionHandler(new IllegalStateException())).getString("respCode"));
    }

    @Test
    public void monitorStatusFollowsTheDatabase() {
        // A one-element array lets the anonymous mapper see the flag change made later in the
        // test.
        final boolean[] down = {false};
        AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext();
        // The fake is registered before refresh, so it is already present when refresh builds
        // MonitorController.
        ctx.getBeanFactory().registerSingleton("dbTestMapper", new DbTestMapper() {
            public String dbStatusTest() {
                if (down[0]) {
                    throw new IllegalStateException("db down");
                }
                return "1";
            }
        });
        ctx.register(MonitorController.class);
        ctx.refresh();
        MonitorController monitor = ctx.getBean(MonitorController.class);
        Map<String, Object> up = new HashMap<String, Object>();
        monitor.appStatus(request("127.0.0.1"), response(up));
        assertEquals(200, up.get("setStatus"));
        down[0] = true;
        Map<String, Object> failed = new HashMap<String, Object>();
        monitor.appStatus(request("127.0.0.1"), response(failed));
        assertEquals(503, failed.get("setStatus"));
        // The exception message becomes the body of the 503 response; trim drops whitespace around
        // it.
        assertEquals("db down", failed.get("body").toString().trim());
        ctx.close();
    }
}
