/*
 * Shows a commercial reference saved in the local database in the same full card layout, filled
 * from the stored model. The stored photo string is split into a list for the pager, the like
 * button is removed, and the title is the stored area. Certificates are always requested from
 * Firestore, and their heading is shown or hidden once the list arrives. Opening the manufacturer
 * builds an online CommercialReferenceModel from the stored fields, keeps it in a static field,
 * fetches the manufacturer through DataHelper and stores the first result in fabricante_abierto
 * before starting Pager_bubbles_fabricante.
 */
package com.welsaria.usuario.welsaria.Panatallas_finales;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.StringRequest;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.welsaria.usuario.db.model.CommercialReferenceDBModel;
import com.welsaria.usuario.welsaria.AutoScrollViewPager;
import com.welsaria.usuario.welsaria.Pager_bubbles.Pager_bubbles_fabricante;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.welsaria.ViewPagerAdapterReferencia;
import com.welsaria.usuario.model.CertificateModel;
import com.welsaria.usuario.model.CommercialReferenceModel;
import com.welsaria.usuario.model.ManufacturerModel;
import com.welsaria.usuario.mvp.main.MainActivity;
import com.welsaria.usuario.util.DataCallback;
import com.welsaria.usuario.util.DataHelper;
import com.welsaria.usuario.util.Utils;
import com.welsaria.usuario.util.analytics.AnalyticsUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-size card for a commercial reference saved in the local database. Like the online card, it
 * is built through the one-argument constructor, because every callback reads ref, and keeps ref
 * in the arguments for a page that the system recreates.
 */
public class RefComercial_grande_local extends Fragment {

    private String fotourl = "", html_fabricante;
    Dialog MyDialog;
    CommercialReferenceDBModel ref;
    /**
     * Public and static: holds the first manufacturer found for the last click and is set just
     * before Pager_bubbles_fabricante starts.
     */
    public static ManufacturerModel fabricante_abierto;
    public StringRequest respuesta;
    /**
     * Rebuilt from the stored fields on every manufacturer click, before the fetch starts.
     */
    public static CommercialReferenceModel refComercial_de_fabricante_abierto;

    FirebaseFirestore _db;



    public RefComercial_grande_local(CommercialReferenceDBModel reftemp) {
        this.ref = reftemp;
        Bundle args = new Bundle();
        args.putSerializable("ref", reftemp);
        setArguments(args);
    }
    public RefComercial_grande_local() {

    }

    private String accion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores ref from the arguments for a page recreated through the no-argument
        // constructor; requireArguments throws when no bundle was set.
        ref = (CommercialReferenceDBModel) requireArguments().getSerializable("ref");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logs a selection each time the page becomes visible, with the stored id and name.
            AnalyticsUtils.Companion.selectItem(getActivity(), ref.getId(), ref.getName(), "commercial_ref");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.modelo_tarjeta_refcomercial_grande, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView txttitulo = view.findViewById(R.id.txttitulo);
        TextView txtsubtitulo = view.findViewById(R.id.txtsubtitulo);
        TextView txtnombrereferenciacomercial = view.findViewById(R.id.txtnombrereferenciacomercial);

        Button btnMoreInfo = view.findViewById(R.id.more_info);
        btnMoreInfo.setTypeface(MainActivity.futuralight);

        // Without a website the button is hidden; otherwise Utils.openWeb opens it with the
        // activity.
        if (TextUtils.isEmpty(ref.getWebsite())) {
            btnMoreInfo.setVisibility(View.GONE);
        } else {
            btnMoreInfo.setVisibility(View.VISIBLE);
            btnMoreInfo.setOnClickListener(v -> Utils.openWeb(getActivity(), ref.getWebsite()));
        }

        AutoScrollViewPager imagenviewpager = view.findViewById(R.id.imagenviewpager);
        imagenviewpager.startAutoScroll();
        imagenviewpager.setInterval(2100L);
        imagenviewpager.setCycle(true);
        imagenviewpager.setStopScrollWhenTouch(true);
        imagenviewpager.setAutoScrollDurationFactor(9);

        // The stored photo field is a single string, and Utils.photoCommaStringToArray turns it
        // into the list the pager adapter takes.
        List<String> photos = Utils.photoCommaStringToArray(ref.getPhotoUrl());

        imagenviewpager.setAdapter(new ViewPagerAdapterReferencia(getContext(), photos));

        Button btnabrirfabricante = view.findViewById(R.id.btnabrirfabricante);
        TextView txtdescripcioni = view.findViewById(R.id.txtdescripcioni);
        TextView txtdescripcion = view.findViewById(R.id.txtdescripcion);
        TextView txtCertificates = view.findViewById(R.id.txtCertificates);
        LinearLayout certificatesLayout = view.findViewById(R.id.certificates);

        txttitulo.setTypeface(MainActivity.futura);
        txtsubtitulo.setTypeface(MainActivity.futuralight);
        txtnombrereferenciacomercial.setTypeface(MainActivity.futura);
        txtCertificates.setTypeface(MainActivity.futura);

        txtdescripcioni.setTypeface(MainActivity.futura);
        txtdescripcion.setTypeface(MainActivity.futuralight);

        final ImageView like = view.findViewById(R.id.btnlike);
        // GONE rather than INVISIBLE, so the like button takes no space at all on a card that is
        // already stored.
        like.setVisibility(View.GONE);

        // The title is the area stored with the reference; no route is stored, so the subtitle is
        // blanked.
        txttitulo.setText(ref.getArea());
        txtsubtitulo.setText("");
        txtnombrereferenciacomercial.setText(ref.getName());
        btnabrirfabricante.setOnClickListener(v -> {
            List<String> photosComercial = new ArrayList<>();

            // The stored photo string is added unsplit, as a single list entry, and only when it
            // is non-empty.
            if (!TextUtils.isEmpty(ref.getPhotoUrl())) {
                photosComercial.add(ref.getPhotoUrl());
            }

            // The online model is built from five stored fields: id, name, description, photos and
            // manufacturer id.
            refComercial_de_fabricante_abierto = new CommercialReferenceModel(ref.getId(), ref.getName(), ref.getDescription(), photosComercial, ref.getManufacturerId());
            abrirFabricante(refComercial_de_fabricante_abierto);
        });

        txtdescripcion.setText(ref.getDescription());

        // Unlike the online card, no certificate ids are checked first; visibility is decided only
        // after loading.
        getCertificates(txtCertificates, certificatesLayout);
    }

    private void getCertificates(TextView txtCertificates, LinearLayout certificatesLayout) {
        _db = FirebaseFirestore.getInstance();
        final ArrayList<CertificateModel> certificateModels = new ArrayList<>();
        // Old rows are removed first so a recreated view does not repeat certificates. The list is
        // this card's own, so a neighbouring page loading at the same time keeps its certificates.
        certificatesLayout.removeAllViews();
        DataHelper.loadCertificatesForComercialReference(certificateModels, ref, _db, new DataCallback() {
            @Override
            public void initialDataReady() {
                // An empty list hides the heading and container; otherwise one row per certificate
                // is added, with its logo loaded by Picasso.
                if (certificateModels != null && certificateModels.size() > 0) {
                    txtCertificates.setVisibility(View.VISIBLE);
                    certificatesLayout.setVisibility(View.VISIBLE);

                    for (CertificateModel model : certificateModels) {
                        View view = getLayoutInflater().inflate(R.layout.view_certificate, null);
                        ImageView logo = view.findViewById(R.id.logo);
                        TextView name = view.findViewById(com.welsaria.welsaria.aruipediav3.R.id.name);
                        name.setText(model.getName());
                        Picasso.get().load(model.getPhoto_url()).into(logo);
                        certificatesLayout.addView(view);
                    }
                } else {
                    txtCertificates.setVisibility(View.GONE);
                    certificatesLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void abrirFabricante(CommercialReferenceModel ref) {
        // Same rule as the online card: a null or empty manufacturer id means a toast and no
        // query.
        if (TextUtils.isEmpty(ref.getManufacturer_id())) {
            toast("No existe el fabricante de momento");
            return;
        }

        List<ManufacturerModel> manufacturerModelList = new ArrayList<>();
        DataHelper.getManufacturer(manufacturerModelList, FirebaseFirestore.getInstance(), ref, new DataCallback() {
            @Override
            public void initialDataReady() {
                // An empty result ends with the toast and leaves fabricante_abierto unchanged.
                if (manufacturerModelList.size() == 0) {
                    toast("No existe el fabricante de momento");
                    return;
                }

                // Only the first manufacturer found is kept and opened.
                fabricante_abierto = manufacturerModelList.get(0);
                abrirVentanaFabricante();
            }
        });

    }

    public void abrirDialogo(String fotourl) {
        MyDialog = new Dialog(getContext());
        MyDialog.setContentView(R.layout.dialogo_imagenampliada);
        PhotoView photoview = MyDialog.findViewById(R.id.photoview);

        // The photo is scaled to fit inside the screen with its aspect ratio kept, so 2000×1000 on
        // a 1080×2340 display becomes 1080×540.
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        int height = getContext().getResources().getDisplayMetrics().heightPixels;
        Picasso.get().load(fotourl).resize(width, height).centerInside().into(photoview);
        MyDialog.show();
    }

    private void abrirVentanaFabricante() {
        // A card left before the manufacturer arrived opens nothing.
        if (getContext() == null) {
            return;
        }
        Intent myIntent = new Intent(getContext(), Pager_bubbles_fabricante.class);
        // The action text differs from the online card's; the manufacturer itself is not in the
        // intent but in fabricante_abierto.
        myIntent.putExtra("accion", "ver el fabricante de una referencia comercial local");
        myIntent.putExtra("Posicion", "0");

        getContext().startActivity(myIntent);
    }

    public void toast(String texto) {
        // A callback can arrive after the card is detached; without an activity, the toast is
        // skipped.
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(),
                texto, Toast.LENGTH_LONG).show();
    }
}
