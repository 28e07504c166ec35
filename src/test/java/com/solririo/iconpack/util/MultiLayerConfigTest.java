package com.solririo.iconpack.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import unnamed.ColorMode;
import unnamed.Corner;
import unnamed.MultiLayerConfigParser;
import unnamed.PositionMode;
import unnamed.RenderStrategy;
import unnamed.ThemeUponConfigParser;

public class MultiLayerConfigTest {

    @Test
    public void readsAPacksLayerConfig() {
        MultiLayerConfig config = MultiLayerConfigParser.parse("{"
                + "\"iconBacks\":[{\"id\":\"b1\",\"resource\":\"back_layer_1.png\"}],"
                + "\"iconMasks\":[{\"id\":\"m1\",\"resource\":\"mask_layer_1.png\",\"backIds\":[\"b1\"]}],"
                + "\"uponLayers\":[{\"fileName\":\"upon_1.png\",\"type\":\"STATIC\",\"colorMode\":\"DOMINANT\","
                + "\"position\":{\"mode\":\"FIXED_CORNER\",\"fixedCorner\":\"TOP_RIGHT\"}}],"
                + "\"renderConfig\":{\"strategy\":\"FIXED\",\"fixedCount\":2}}");

        assertEquals("back_layer_1.png", config.getIconBacks().get(0).getResource());
        assertEquals("b1", config.getIconMasks().get(0).getBackIds().get(0));
        UponLayer upon = config.getUponLayers().get(0);
        assertEquals(ColorMode.DOMINANT, upon.getColorMode());
        assertEquals(PositionMode.FIXED_CORNER, upon.getPosition().getMode());
        assertEquals(Corner.TOP_RIGHT, upon.getPosition().getFixedCorner());
        assertEquals(RenderStrategy.FIXED, config.getRenderConfig().getStrategy());
        assertEquals(2, config.getRenderConfig().getFixedCount());
    }

    @Test
    public void anUponConfigWithoutRenderConfigDrawsAllLayers() {
        ThemeUponConfig config = ThemeUponConfigParser.parse("{\"uponLayers\":[]}");
        assertTrue(config.getUponLayers().isEmpty());
        assertEquals(RenderStrategy.ALL, config.getRenderConfig().getStrategy());
    }

    @Test
    public void anAppliedPackSurvivesItsJsonInThePrefs() {
        IconPackBean pack = new IconPackBean();
        pack.setName("Neon");
        pack.setPreviewUrl("http://127.0.0.1/icon-pack/neon.zip?v=2");
        pack.setPrime(1);
        IconPackBean back = new Gson().fromJson(new Gson().toJson(pack), IconPackBean.class);
        assertEquals("Neon", back.getName());
        assertEquals(pack.getPreviewUrl(), back.getPreviewUrl());
        assertEquals(1, back.getPrime());
    }
}
