/*
 * Builds boom-menu circle buttons for a named circle: getSimpleCircleButtonBuilder asks
 * getImageResource for the image registered under that name in Fabricante_grande.fotosCirculos,
 * sets it as the button's normal image and stores the same name in the builder's nombre field, so
 * the image and the name come from one key.
 */
package com.welsaria.usuario.welsaria.ManagerBMB;

import com.welsaria.boommenu.BoomButtons.SimpleCircleButton;
import com.welsaria.usuario.welsaria.Panatallas_finales.Fabricante_grande;

public class BuilderManagerRedesSociales {
    private static int imageResourceIndex = 0;

    private static BuilderManagerRedesSociales ourInstance = new BuilderManagerRedesSociales();

    public static BuilderManagerRedesSociales getInstance() {
        return ourInstance;
    }

    private BuilderManagerRedesSociales() {
    }

    static int getImageResource(String circulo) {
        // Image resource registered for this circle name
        return Fabricante_grande.fotosCirculos.get(circulo);

    }

    public static SimpleCircleButton.Builder getSimpleCircleButtonBuilder(String circulo) {

                int imageResource = getImageResource(circulo);

                SimpleCircleButton.Builder builder = new SimpleCircleButton.Builder()
                        .normalImageRes(imageResource);
                builder.nombre=circulo;


        return builder;
    }
}
