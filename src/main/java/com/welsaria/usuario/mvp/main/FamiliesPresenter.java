/*
 * Handles browsing materials by family. Each of nine buttons passes a fixed code to
 * onFamilySelected, which looks up the FamilyModel in DataHelper.hashFamiliesByCode and asks
 * DataHelper to fill _activeSubFamilies from Firestore. When that callback runs, the subfamily
 * names go into the list view and MainActivity switches screen. Tapping a subfamily loads its
 * materials into materialModels and shows them in a three-column grid, with a progress bar while
 * the query runs. The static fields hold the current family, subfamilies and materials for other
 * classes, and the constructor, initViews and listeners have to run in that order.
 */
package com.welsaria.usuario.mvp.main;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.welsaria.usuario.welsaria.AdaptadorListViewPersonalizado;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerMaterialesAdapter;
import com.welsaria.usuario.model.FamilyModel;
import com.welsaria.usuario.model.MaterialModel;
import com.welsaria.usuario.model.SubFamilyModel;
import com.welsaria.usuario.util.DataCallback;
import com.welsaria.usuario.util.DataHelper;

import java.util.ArrayList;
import java.util.List;

public class FamiliesPresenter {
    /**
     * The Firestore instance passed into each DataHelper load.
     */
    final FirebaseFirestore _db;
    /**
     * Static, so each new presenter replaces the database that every instance sees.
     */
    private static SQLiteDatabase base;
    public static FamilyModel _selectedFamiliy;
    /**
     * Replaced by a new empty list on every family selection and filled by DataHelper. Row
     * positions in lvsubfamilias match its indices because the names are added in the same order.
     */
    public static List<SubFamilyModel> _activeSubFamilies;
    MainActivity _mainActivity;
    private RecyclerView rvmateriales;
    ImageButton btnmadera, btnceramica, btnmetales, btnfibras, btncompuestos, btnrocas, btnvidrios, btnconglomerantes, btnsinteticos;
    public static ProgressBar pblistasubfamilias;
    TextView txtsubfamilias, txtmaterialesencontrados;
    ListView lvsubfamilias;
    private GridLayoutManager glm4;
    /**
     * Replaced by a new list on every subfamily tap and filled by
     * DataHelper.loadMaterialsSubfamilies.
     */
    public static List<MaterialModel> materialModels = new ArrayList<>();
    RecyclerMaterialesAdapter adaptador_materiales;

    public FamiliesPresenter(SQLiteDatabase base, MainActivity mainActivity) {
        FamiliesPresenter.base = base;
        this._mainActivity = mainActivity;
        _db = FirebaseFirestore.getInstance();
    }

    protected void initViews(MainActivity mainActivity) {
        rvmateriales = _mainActivity.findViewById(R.id.rvmateriales);

        btnmadera = mainActivity.findViewById(R.id.btnmadera);
        btnceramica = mainActivity.findViewById(R.id.btnceramica);
        btnmetales = mainActivity.findViewById(R.id.btnmetales);
        btnfibras = mainActivity.findViewById(R.id.btnfibras);
        btncompuestos = mainActivity.findViewById(R.id.btncompuestos);
        btnrocas = mainActivity.findViewById(R.id.btnrocas);
        btnvidrios = mainActivity.findViewById(R.id.btnvidrios);
        btnconglomerantes = mainActivity.findViewById(R.id.btnconglomerantes);
        btnsinteticos = mainActivity.findViewById(R.id.btnsinteticos);
        txtsubfamilias = mainActivity.findViewById(R.id.txtsubfamilias);
        lvsubfamilias = mainActivity.findViewById(R.id.lvsubfamilias);
        pblistasubfamilias = mainActivity.findViewById(R.id.pblistasubfamilias);
        txtmaterialesencontrados = _mainActivity.findViewById(R.id.txtmaterialesencontrados);
    }

    protected void listeners() {
        // Each button passes a fixed code string used as the key into
        // DataHelper.hashFamiliesByCode. The codes do not follow the order of the buttons; for
        // example, btnceramica sends "4" and btnmetales sends "2".
        btnmadera.setOnClickListener(new View.OnClickListener() {public void onClick(View view) {onFamilySelected("1");}});
        btnceramica.setOnClickListener(new View.OnClickListener() {public void onClick(View view) {onFamilySelected("4");}});
        btnmetales.setOnClickListener(new View.OnClickListener() {public void onClick(View view) {onFamilySelected("2");}});
        btnfibras.setOnClickListener(new View.OnClickListener() {public void onClick(View view) {onFamilySelected("8");}});
        btncompuestos.setOnClickListener(new View.OnClickListener() {public void onClick(View view) {onFamilySelected("9");}});
        btnrocas.setOnClickListener(new View.OnClickListener() {public void onClick(View view) {onFamilySelected("3");}});
        btnvidrios.setOnClickListener(new View.OnClickListener() {public void onClick(View view) {onFamilySelected("7");}});
        btnconglomerantes.setOnClickListener(new View.OnClickListener() {public void onClick(View view) {onFamilySelected("6");}});
        btnsinteticos.setOnClickListener(new View.OnClickListener() {public void onClick(View view) {onFamilySelected("5");}});

        lvsubfamilias.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While a new family is loading, _activeSubFamilies is already a fresh empty list
                // but the list view still shows the previous rows. A tap on row 2 then sees size 0
                // and is ignored instead of throwing.
                if (position < _activeSubFamilies.size()) {
                    loadMaterialsForSubfamily(_activeSubFamilies.get(position));
                }
            }
        });
    }

    private void onFamilySelected(String familiyCode) {
        // The family is stored as the current selection before its subfamilies load; the success
        // callback uses it for the title.
        FamilyModel item = DataHelper.hashFamiliesByCode.get(familiyCode);
        _selectedFamiliy = item;
        cargarSubfamiliasDeUnaFamilia(item);
    }

    private void cargarSubfamiliasDeUnaFamilia(final FamilyModel familyModel) {
        // A fresh list is handed to DataHelper so that results are not mixed with those of the
        // previous family.
        _activeSubFamilies = new ArrayList<>();
        DataHelper.loadSubfamilies(_activeSubFamilies, _db, familyModel, new DataCallback() {
            @Override
            public void initialDataReady() {
                // When no subfamilies are found, only a toast naming the family is shown, and the
                // current screen and list stay as they were.
                if (_activeSubFamilies.size() <= 0) {
                    _mainActivity.toast("No hay subfamilias de " + familyModel.getName());
                } else {
                    txtsubfamilias.setText("SUBFAMILIAS DE " + _selectedFamiliy.getName());
                    rellenarListaSubfamilias();
                    // The switch to the subfamilias screen happens only after the list adapter is
                    // filled, through abrirVfapp so that Back knows the screen.
                    _mainActivity.abrirVfapp("cargar subfamilias");
                }
            }
        });
    }

    private void rellenarListaSubfamilias() {
        glm4 = new GridLayoutManager(_mainActivity, 2);
        // The names are collected in _activeSubFamilies order so that a clicked position maps
        // straight back to its model.
        List<String> subfamiliyNames = new ArrayList<>();
        for (SubFamilyModel model : _activeSubFamilies)
            subfamiliyNames.add(model.getName());
        AdaptadorListViewPersonalizado adaptador_tipologias = new AdaptadorListViewPersonalizado(_mainActivity, subfamiliyNames, false);
        lvsubfamilias.setAdapter(adaptador_tipologias);
    }

    private void loadMaterialsForSubfamily(final SubFamilyModel subFamilyModel) {
        // Each subfamily tap starts from a new list, so materials from the previous subfamily are
        // not carried over.
        materialModels = new ArrayList<>();
        // The progress bar shows while the query runs.
        pblistasubfamilias.setVisibility(View.VISIBLE);
        DataHelper.loadMaterialsSubfamilies(materialModels, _db, subFamilyModel, new DataCallback() {
            @Override
            public void initialDataReady() {
                // Both branches hide the progress bar, so it disappears whether or not any
                // materials were found.
                if (materialModels.size() <= 0) {
                    _mainActivity.toast("No hay materiales de " + subFamilyModel.getName());
                    esconderProgressBar();
                } else {
                    // The screen switches first, then the grid gets three columns and a new
                    // adapter over materialModels.
                    _mainActivity.abrirVfapp("materiales bolitas families");
                    rvmateriales.setLayoutManager(new GridLayoutManager(_mainActivity, 3));
                    adaptador_materiales = new RecyclerMaterialesAdapter(materialModels, _mainActivity);
                    rvmateriales.setAdapter(adaptador_materiales);
                    esconderProgressBar();
                }
            }
        });
    }

    private void updateMaterialCountText(String valor) {
        txtmaterialesencontrados.setText(valor);
    }

    /**
     * Applies the font only to the subfamilies title.
     */
    public void setTypeface(Typeface futura) {
        txtsubfamilias.setTypeface(futura);
    }

    /**
     * INVISIBLE hides the bar but keeps its space in the layout.
     */
    private void esconderProgressBar() {
        pblistasubfamilias.setVisibility(View.INVISIBLE);
    }
}
