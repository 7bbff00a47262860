/*
 * Plain JUnit tests, without Robolectric, of ServerSetting.rewrite. When the system property is
 * set, rewrite sends URLs of the app's service hosts and one LAN address to that server, keeping
 * path and query. Other URLs pass through unchanged, as all URLs do when the property is absent.
 * save and restore keep the JVM-wide property as it was before each test, so the tests cannot leak
 * settings into each other or into other test classes.
 */
package com.cyralin.aiyouma.http;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ServerSettingTest {

    /**
     * The property's value before the test; null means it was not set.
     */
    private String saved;

    @Before
    public void save() {
        saved = System.getProperty(ServerSetting.PROPERTY);
    }

    @After
    public void restore() {
        // System.setProperty rejects a null value, so an absent property has to be restored by
        // clearing it.
        if (saved == null) {
            System.clearProperty(ServerSetting.PROPERTY);
        } else {
            System.setProperty(ServerSetting.PROPERTY, saved);
        }
    }

    @Test
    public void exampleHostsGoToTheSetServerWithPathAndQuery() {
        // No trailing slash here and one in the next test; in both cases the result has a single
        // slash before the path.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:8089");
        assertEquals("http://127.0.0.1:8089/index.php?g=cgapij&m=Index&a=is_confirm",
                ServerSetting.rewrite("https://api.app.example/index.php?g=cgapij&m=Index&a=is_confirm"));
        assertEquals("http://127.0.0.1:8089/index.php?g=cgapij&m=login&a=do_login&",
                ServerSetting.rewrite("https://api.example/index.php?g=cgapij&m=login&a=do_login&"));
        assertEquals("http://127.0.0.1:8089/upload.php",
                ServerSetting.rewrite("https://upload.example/upload.php"));
        // A port on a rewritten host is dropped along with the host.
        assertEquals("http://127.0.0.1:8089/index.php?m=x",
                ServerSetting.rewrite("https://api.example:8443/index.php?m=x"));
    }

    @Test
    public void theLanAddressIsRewrittenToo() {
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:9000/");
        assertEquals("http://127.0.0.1:9000/index.php?g=home&m=comment&a=query",
                ServerSetting.rewrite("http://192.168.199.204:80/index.php?g=home&m=comment&a=query"));
    }

    @Test
    public void otherHostsAreUntouched() {
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:8089");
        assertEquals("https://www.baidu.com/s?wd=1", ServerSetting.rewrite("https://www.baidu.com/s?wd=1"));
        assertEquals("http://example.com/a", ServerSetting.rewrite("http://example.com/a"));
        assertEquals("http://192.168.199.20/a", ServerSetting.rewrite("http://192.168.199.20/a"));
        assertEquals("http://127.0.0.1:5000/x", ServerSetting.rewrite("http://127.0.0.1:5000/x"));
    }

    @Test
    public void withoutTheSettingUrlsGoAsWritten() {
        System.clearProperty(ServerSetting.PROPERTY);
        assertEquals("https://api.example/index.php?g=cgapij&m=Index&a=is_confirm",
                ServerSetting.rewrite("https://api.example/index.php?g=cgapij&m=Index&a=is_confirm"));
        assertEquals("http://192.168.199.204:80/index.php",
                ServerSetting.rewrite("http://192.168.199.204:80/index.php"));
    }
}
