package com.welrovan.lib.theme.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import localserver.LocalServer;

public class ThemeConfigServiceTest {

    @After
    public void tearDown() {
        ThemeConfigService.cachedConfig = null;
        ThemeConfigService.themeName = "super_p";
        LocalServer.stop();
    }

    @Test
    public void theOnlineThemesComeFromTheConfigServer() throws Exception {
        LocalServer.start();
        JSONArray themes = new JSONObject(ThemeConfigService.loadConfig()).getJSONArray("themes");

        assertEquals("Neon", themes.getJSONObject(0).getString("theme_name_en"));
        assertEquals(1, themes.getJSONObject(1).getInt("prime_tag"));
        assertTrue(ThemeConfigService.getConfigUrl().startsWith("http://127.0.0.1:"));
        // The installed tab reads the kept copy.
        assertEquals(ThemeConfigService.cachedConfig, ThemeConfigService.getConfigJson());
    }

    @Test
    public void aFlavourWithoutAConfigGivesNoThemes() {
        LocalServer.start();
        ThemeConfigService.themeName = "no_such_flavour";
        assertEquals("{}", ThemeConfigService.getConfigJson());
    }
}
