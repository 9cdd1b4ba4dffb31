/*
 * Runs the start-up screen: when there is no connected network it shows a message and ends the
 * process, and otherwise it opens MainActivity as soon as either a 3-second timer fires or
 * DataHelper.initData reports that the initial data is ready, whichever comes first. The allReady
 * flag is shared by those two paths, so only the first one to run starts MainActivity. The public
 * static maps, lists and typefaces are class-level state that other classes can reach by name
 * after this activity finishes. abrirDialogo builds a terms dialog whose accept button stays
 * disabled until its checkbox changes.
 */
package com.welsaria.usuario.mvp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.welsaria.Tablas.Familia;
import com.welsaria.usuario.welsaria.Tablas.Subfamilia;
import com.welsaria.usuario.mvp.main.MainActivity;
import com.welsaria.usuario.util.DataCallback;
import com.welsaria.usuario.util.DataHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity Splash que espera hasta 3 segundos a que se carguen los datos iniciales
 * para luego abrir el MainActivity y cerrarse a si mismo.
 */

public class Splash extends AppCompatActivity {
    public static long tiempoInicio;
    /**
     * These maps are static, so they outlive this activity after finish() and can be read by class
     * name from elsewhere.
     */
    public static Map<Integer, String> hashCodCategoria_NombreArea = new HashMap<>();
    public static Map<Integer,ArrayList<String>> hashSubcategoriasPostcategorias = new HashMap<>();
    public static Map<String, Integer> hashMaterialesNombreCod = new HashMap<>();
    public static Map<Integer, ArrayList<String>> hashFamiliasSubfamilias = new HashMap<>();
    public static Map<Integer, ArrayList<Subfamilia>> hashFamiliasSubfamiliasCompl = new HashMap<>();
    public static Map<Integer, ArrayList<String>> hashSubfamiliasMateriales = new HashMap<>();
    public static Map<Integer, Integer> hashCodMaterialCodSubfamilia = new HashMap<>();
    /**
     * Of these typefaces, onCreate loads only futura, from the app assets.
     */
    public static Typeface futura, videopac, verdana, arialblack, verdanabold,futuralight;
    /**
     * Guard shared by the timer and the data callback: the first to run sees false and opens
     * MainActivity, and the second sees true and does nothing.
     */
    boolean allReady = false;
    Button btnaceptar,btncancelar;
    Dialog MyDialog;
    TextView txtterminos1,txtterminos2;
    CheckBox cbaceptocondiciones,cbaceptocondicionesdialog;
    public static ArrayList<Familia> lista_familias;
    public static ArrayList<String> lista_familias_str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Log.d("Time", "splash" + new Date());

        // The font is loaded before the network check, so futura is set in both branches.
        futura = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Futurabold.ttf");

        // With no connected network the process exits once the message has been shown, and
        // neither the timer nor the data load is started.
        if (!isNetDisponible()) {
            toast("Vaya! Parece que no tienes acceso a internet. Conectate a internet e inténtalo de nuevo");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // System.exit stops the whole process with status 10, not just this activity;
                    // the 3500 ms delay leaves the long toast time to be read.
                    System.exit(10);
                }
            }, 3500L);
        } else {
            // A Handler built with no arguments posts to the looper of the calling thread, here
            // the main thread, so run executes on the UI thread 3000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!allReady){
                        abrirMainYa();
                    }
                    // The flag is set after the check, so if the data callback arrives later it
                    // will not open a second MainActivity.
                    allReady = true;
                }
            }, 3000L);
            // The load starts right after the timer is scheduled. If it calls back at, say, 1200
            // ms, MainActivity opens then, and at 3000 ms the timer finds allReady true.
            DataHelper.initData(new DataCallback() {
                @Override
                public void initialDataReady() {
                    if(!allReady)
                        abrirMainYa();
                    allReady = true;
                }
            });
        }
    }


    /**
     * Any change of the dialog checkbox enables the accept button, even unchecking it, so the
     * click handler checks isChecked again before accepting.
     */
    public void abrirDialogo(){
        MyDialog = new Dialog(this);
        MyDialog.setTitle("Términos y condiciones");
        MyDialog.setContentView(R.layout.dialogo_terminosyycond);
        MyDialog.setTitle("Términos y condiciones");
        btnaceptar = MyDialog.findViewById(R.id.btnaceptar);
        btncancelar = MyDialog.findViewById(R.id.btncancelar);
        txtterminos1 = MyDialog.findViewById(R.id.txtterminos1);
        txtterminos2 = MyDialog.findViewById(R.id.txtterminos2);
        btnaceptar.setTypeface(futura);
        btncancelar.setTypeface(futura);
        txtterminos1.setTypeface(futuralight);
        txtterminos2.setTypeface(futuralight);
        cbaceptocondicionesdialog=MyDialog.findViewById(R.id.cbaceptocondicionesdialog);
        cbaceptocondicionesdialog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                btnaceptar.setEnabled(true);
                btnaceptar.setClickable(true);
            }
        });
        btnaceptar.setEnabled(false);
        btnaceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check is needed because the button is re-enabled on any checkbox change:
                // checking and then unchecking leaves the button enabled with the box unchecked,
                // and the toast is shown.
                if (!cbaceptocondicionesdialog.isChecked())
                    toast("Debe aceptar los términos y condiciones");
                else{
                    // On acceptance the dialog closes, then the screen checkbox and the dialog
                    // checkbox are both marked selected and checked.
                    MyDialog.cancel();
                    cbaceptocondiciones.setSelected(true);
                    cbaceptocondiciones.setChecked(true);
                    cbaceptocondicionesdialog.setSelected(true);
                    cbaceptocondicionesdialog.setChecked(true);
                }
            }
        });
        btncancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDialog.cancel();
            }
        });
        MyDialog.show();
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, so this is true only
     * when a network exists and reports itself connected.
     */
    private boolean isNetDisponible() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    /**
     * finish removes the splash from the back stack, so pressing Back in MainActivity does not
     * return here.
     */
    private void abrirMainYa() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void toast(String texto) {
        Toast.makeText(this, texto, Toast.LENGTH_LONG).show();
    }
}
