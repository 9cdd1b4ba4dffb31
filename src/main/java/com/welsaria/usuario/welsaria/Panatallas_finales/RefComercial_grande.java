/*
 * Shows one commercial reference loaded from Firestore as a full card with a photo pager, name,
 * description and certificates, plus buttons for the website, sharing, saving and the
 * manufacturer. onViewCreated takes the title and subtitle from static selection fields of
 * CategoriesPresenter, fills the rest from ref and wires the buttons. Certificates and the
 * manufacturer come through DataHelper, whose initialDataReady callback reads the list handed to
 * it. Saving asks the local database for the id first and inserts only when nothing comes back.
 * Opening the manufacturer puts it, and the reference, in static fields of this class before
 * Pager_bubbles_fabricante starts.
 */
package com.welsaria.usuario.welsaria.Panatallas_finales;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import com.welsaria.usuario.mvp.main.CategoriesPresenter;
import com.welsaria.usuario.mvp.main.MainActivity;
import com.welsaria.usuario.task.commercial.GetCommercialReferenceTask;
import com.welsaria.usuario.task.commercial.InsertCommercialReferenceTask;
import com.welsaria.usuario.util.Constants;
import com.welsaria.usuario.util.DataCallback;
import com.welsaria.usuario.util.DataHelper;
import com.welsaria.usuario.util.analytics.AnalyticsUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-size card for one commercial reference loaded from Firestore. Every callback here reads
 * ref, so the fragment is built through the one-argument constructor, which also keeps ref in the
 * arguments for a page that the system recreates through the no-argument one.
 */
public class RefComercial_grande extends Fragment {
    private String accion, area, html_fabricante;
    Dialog MyDialog;
    CommercialReferenceModel ref;
    /**
     * Public and static, so it outlives this card: it holds the first manufacturer found for the
     * last click and is set just before Pager_bubbles_fabricante starts.
     */
    public static ManufacturerModel fabricante_abierto;
    /**
     * Set to ref on every manufacturer click before the fetch starts, so it holds the reference
     * even when no manufacturer is found.
     */
    public static CommercialReferenceModel referenciaDelFabricanteAbierto;

    FirebaseFirestore _db;

    public RefComercial_grande(CommercialReferenceModel reftemp) {
        this.ref = reftemp;
        Bundle args = new Bundle();
        args.putSerializable("ref", reftemp);
        setArguments(args);
    }

    public RefComercial_grande() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads ref back from the arguments, so a fragment recreated through the no-argument
        // constructor gets it too; requireArguments throws when no bundle was set.
        ref = (CommercialReferenceModel) requireArguments().getSerializable("ref");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logs a selection each time the page becomes visible, so swiping back to the same
            // card logs it again.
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

        ImageView btnshare = view.findViewById(R.id.btnshare);
        ImageView btnlike = view.findViewById(R.id.btnlike);
        Button btnMoreInfo = view.findViewById(R.id.more_info);
        btnMoreInfo.setTypeface(MainActivity.futuralight);

        // A null or empty website hides the more-info button and attaches no listener.
        if (TextUtils.isEmpty(ref.getWebsite())) {
            btnMoreInfo.setVisibility(View.GONE);
        } else {
            btnMoreInfo.setVisibility(View.VISIBLE);
            btnMoreInfo.setOnClickListener(v -> openWeb(ref.getWebsite()));
        }

        // While the favourites flag of CategoriesPresenter is true, the like button is invisible
        // but still takes its space in the layout.
        if (CategoriesPresenter.btn_refcomerciales_fav_bool) {
            btnlike.setVisibility(View.INVISIBLE);

        }

        btnlike.setOnClickListener(v -> {
            guardarReferenciaCOmercial();
        });

        // The shared text is details_share_text formatted with the name, then a space, then the
        // commercial-reference share URL with the id appended; the id and name also go to
        // analytics.
        btnshare.setOnClickListener(v -> AnalyticsUtils.Companion.share(getActivity(), getString(R.string.details_share_text, ref.getName()) + " " + Constants.SHARE_URL.COMMERCIAL_REFERENCE + ref.getId(), ref.getId(), ref.getName(), "commercial_ref"));


        TextView txttitulo = view.findViewById(R.id.txttitulo);
        TextView txtsubtitulo = view.findViewById(R.id.txtsubtitulo);
        TextView txtnombrereferenciacomercial = view.findViewById(R.id.txtnombrereferenciacomercial);

        Button btnabrirfabricante = view.findViewById(R.id.btnabrirfabricante);
        TextView txtdescripcioni = view.findViewById(R.id.txtdescripcioni);
        TextView txtdescripcion = view.findViewById(R.id.txtdescripcion);
        TextView txtCertificates = view.findViewById(R.id.txtCertificates);
        LinearLayout certificatesLayout = view.findViewById(R.id.certificates);

        AutoScrollViewPager imagenviewpager = view.findViewById(R.id.imagenviewpager);
        imagenviewpager.startAutoScroll();
        imagenviewpager.setInterval(2100L);
        imagenviewpager.setCycle(true);
        imagenviewpager.setStopScrollWhenTouch(true);
        imagenviewpager.setAutoScrollDurationFactor(9);
        // The adapter gets the photo list of ref as it is, after the auto-scroll settings above
        // are applied.
        imagenviewpager.setAdapter(new ViewPagerAdapterReferencia(getContext(), ref.getPhotos()));

        txttitulo.setTypeface(MainActivity.futura);
        txtsubtitulo.setTypeface(MainActivity.futuralight);
        txtnombrereferenciacomercial.setTypeface(MainActivity.futura);

        btnabrirfabricante.setTypeface(MainActivity.futuralight);
        txtdescripcioni.setTypeface(MainActivity.futura);
        txtdescripcion.setTypeface(MainActivity.futuralight);
        txtCertificates.setTypeface(MainActivity.futura);


        btnabrirfabricante.setText("Ver el fabricante");
        // The card title is the area the reference was reached from, the one saved with it.
        area = CategoriesPresenter.areaSeleccionadastr;
        String buscar_area = CategoriesPresenter.categoriaSeleccionada;
        String buscar_subarea = CategoriesPresenter.subcategoriaSeleccionada;
        String buscar_articulo = CategoriesPresenter.postcategoriaSeleccionada;


        txttitulo.setText(area);
        // The subtitle is the static rutab route of CategoriesPresenter, not a field of ref.
        txtsubtitulo.setText(CategoriesPresenter.rutab);
        txtnombrereferenciacomercial.setText(ref.getName());


        btnabrirfabricante.setOnClickListener(v -> {
            referenciaDelFabricanteAbierto = ref;
            abrirFabricante(ref);
        });

        txtdescripcion.setText(ref.getDescription());

        // With null or empty certificate ids, the heading and container are hidden and no
        // Firestore query runs.
        if (ref.getCertificate_ids() != null && ref.getCertificate_ids().size() > 0) {
            txtCertificates.setVisibility(View.VISIBLE);
            certificatesLayout.setVisibility(View.VISIBLE);
            getFullCertificate(certificatesLayout);
        } else {
            txtCertificates.setVisibility(View.GONE);
            certificatesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void openWeb(String url) {
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "http://" + url;
        }

        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // startActivity throws ActivityNotFoundException if no installed app handles the URI.
        startActivity(myIntent);
    }

    /**
     * Loads into a list of this card's own and clears old rows before loading. A view recreated on
     * this fragment then starts from an empty container instead of appending a second set of rows,
     * and a neighbouring page loading at the same time keeps its certificates apart.
     */
    private void getFullCertificate(LinearLayout certificatesLayout) {
        _db = FirebaseFirestore.getInstance();
        final ArrayList<CertificateModel> certificateModels = new ArrayList<>();
        certificatesLayout.removeAllViews();
        DataHelper.loadCertificatesForComercialReference(certificateModels, ref, _db, new DataCallback() {
            @Override
            public void initialDataReady() {
                // Runs once the certificate list is filled. Each certificate becomes one inflated
                // row with its name, and Picasso loads its logo asynchronously.
                for (CertificateModel model : certificateModels) {
                    View view = getLayoutInflater().inflate(R.layout.view_certificate, null);
                    ImageView logo = view.findViewById(R.id.logo);
                    TextView name = view.findViewById(com.welsaria.welsaria.aruipediav3.R.id.name);
                    name.setText(model.getName());
                    Picasso.get().load(model.getPhoto_url()).into(logo);
                    certificatesLayout.addView(view);
                }
            }
        });
    }

    private void abrirFabricante(CommercialReferenceModel commercialReferenceModel) {
        // A null or empty manufacturer id shows the toast and makes no query.
        if (TextUtils.isEmpty(commercialReferenceModel.getManufacturer_id())) {
            toast("No existe el fabricante de momento");
            return;
        }

        List<ManufacturerModel> manufacturerModelList = new ArrayList<>();
        DataHelper.getManufacturer(manufacturerModelList, FirebaseFirestore.getInstance(), commercialReferenceModel, new DataCallback() {
            @Override
            public void initialDataReady() {
                // An empty result gives the same toast; otherwise only the first manufacturer in
                // the list is used.
                if (manufacturerModelList.size() == 0) {
                    toast("No existe el fabricante de momento");
                } else {
                    fabricante_abierto = manufacturerModelList.get(0);
                    abrirVentanaFabricante(fabricante_abierto);
                }
            }
        });

    }

    private void guardarReferenciaCOmercial() {
        // Looks the id up in the local database first. The code treats a null result as not saved
        // yet and inserts only then, so a second tap on like reports the duplicate instead of
        // adding it again.
        GetCommercialReferenceTask getCommercialReferenceTask = new GetCommercialReferenceTask(getContext(), ref.getId(),
                new GetCommercialReferenceTask.TaskCallback() {
                    @Override
                    public void onCompleted(CommercialReferenceDBModel commercialReference) {
                        if (commercialReference == null) {
                            List<String> photos = ref.getPhotos();
                            // Photos are stored as one comma-joined string: for example [a.jpg,
                            // b.jpg] becomes "a.jpg,b.jpg", and a null list becomes the empty
                            // string.
                            String photosString = photos != null ? TextUtils.join(",", photos) : "";
                            // The area stored with the reference is the current area selection,
                            // the same value shown as this card's title.
                            CommercialReferenceDBModel commercialReferenceDBModel =
                                    new CommercialReferenceDBModel(ref.getId(), ref.getName(), ref.getDescription(),
                                            photosString, ref.getManufacturer_id(), CategoriesPresenter.areaSeleccionadastr,
                                            ref.getWebsite());

                            new InsertCommercialReferenceTask(getContext(), commercialReferenceDBModel, new InsertCommercialReferenceTask.TaskCallback() {
                                @Override
                                public void onCompleted(CommercialReferenceDBModel commercialReference) {
                                    toast("Se ha guardado la referencia " + ref.getName() + " correctamente");
                                    // After a successful insert, the favourites selection is
                                    // refreshed through the static selectReferenciasComerciales.
                                    CategoriesPresenter.selectReferenciasComerciales();
                                }

                                @Override
                                public void onFailed() {
                                }
                            }).execute();
                        } else {
                            toast("La referencia " + ref.getName() + " ya est\u00e1 guardado en favoritos");
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                });
        getCommercialReferenceTask.execute();
    }

    /**
     * Shows one photo in a zoomable PhotoView dialog, scaled to fit inside the screen size.
     */
    public void abrirDialogo(String fotourl) {
        MyDialog = new Dialog(getContext());
        MyDialog.setContentView(R.layout.dialogo_imagenampliada);
        PhotoView photoview = MyDialog.findViewById(R.id.photoview);

        // With resize and centerInside, the photo keeps its aspect ratio within width by height:
        // on a 1080×2340 display, a 2000×1000 photo becomes 1080×540.
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        int height = getContext().getResources().getDisplayMetrics().heightPixels;
        Picasso.get().load(fotourl).resize(width, height).centerInside().into(photoview);
        MyDialog.show();
    }

    private void abrirVentanaFabricante(ManufacturerModel fabr) {
        // A card left before the manufacturer arrived opens nothing.
        if (getContext() == null) {
            return;
        }
        Intent myIntent = new Intent(getContext(), Pager_bubbles_fabricante.class);
        // Only an action text and a position travel in the intent; the manufacturer itself stays
        // in fabricante_abierto.
        myIntent.putExtra("accion", "ver fabricante de una referencia comercial");
        myIntent.putExtra("Posicion", "0");
        getContext().startActivity(myIntent);
    }

    public void toast(String texto) {
        // Fetch callbacks can finish after the fragment is detached; with no activity, the message
        // is dropped instead of failing.
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(),
                texto, Toast.LENGTH_LONG).show();
    }
}
