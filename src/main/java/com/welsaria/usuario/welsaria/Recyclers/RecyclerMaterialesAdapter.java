/*
 * Binds a list of materials to rows that show each material's name. Tapping a row's button stores
 * the material in the static materialSeleccionado, shows MainActivity's progress bar and sets
 * clasificacion. It then starts AbrirMaterial with the extra accion "cargar material". The intent
 * carries no material, only the action; the selection is left in static fields. parseaMaterial
 * splits one text record on "¬" into typed fields.
 */
package com.welsaria.usuario.welsaria.Recyclers;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.welsaria.usuario.welsaria.AbrirMaterial;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.model.MaterialModel;
import com.welsaria.usuario.mvp.main.MainActivity;

import java.util.List;
import java.util.Random;

public class RecyclerMaterialesAdapter extends RecyclerView.Adapter<RecyclerMaterialesAdapter.MaterialViewHolder>
                implements ItemClickListener{


    /**
     * Static: every tap overwrites it with the same fixed text, and any class can read it.
     */
    public static String clasificacion;
    /**
     * Static, so it holds the last material tapped in any instance; it is assigned before the
     * activity starts.
     */
    public static MaterialModel materialSeleccionado;
    boolean iniciado=false;

    KenBurnsView imagenEnMovimiento;

    private List<MaterialModel> data;

    Random rand=new Random();
    private Context context;

    /**
     * Static, so one value is shared by every instance.
     */
    public static AdapterView.OnItemClickListener listener;
    public RecyclerMaterialesAdapter(List<MaterialModel> data, Context context) {

        this.data = data;
        this.context =  context;
    }

    @Override
    public MaterialViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout parameters but not attached, since RecyclerView
        // attaches it.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.modelo_tarjeta_recycler_material, viewGroup, false);
        return new MaterialViewHolder(v);
    }








    @Override
    public void onBindViewHolder(final MaterialViewHolder holder, int posindice) {

        // A final local, so the click below keeps the material of this bind; rebinding the holder
        // replaces the listener.
        final MaterialModel material_sencillo = data.get(posindice);


        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //hago visible la barra de carga para el usuario sepa que se mueve
                RecyclerMaterialesAdapter.materialSeleccionado = material_sencillo;
                // pbrecyclermateriales is a static view on MainActivity, made visible before the
                // new activity is started.
                MainActivity.pbrecyclermateriales.setVisibility(View.VISIBLE);

                MainActivity.pbrecyclermateriales.setVisibility(View.VISIBLE);
                clasificacion= "LA QUE SEA";
                abrirMaterial();
            }
        });



        // Only the name is shown; no other field of the material is bound to the row.
        holder.txtnombre.setText(material_sencillo.getName());



    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Expects at least 42 fields separated by "¬", at indices 0 to 41. Fewer fields throw
     * ArrayIndexOutOfBoundsException, and a non-numeric number field throws NumberFormatException.
     * Newlines are stripped from each field before parsing.
     */
    private void parseaMaterial(String linea) {


        String[] lote=linea.split("¬");

        // Only the first and last fields are also trimmed, e.g. " 12\n" becomes 12.
        Integer id_material=Integer.parseInt(lote[0].replace("\n","").trim());
        String nombre_material=lote[1].replace("\n","");
        Integer id_clasificacion_asociada=Integer.parseInt(lote[2].replace("\n", ""));
        String nombre_clasificacion_asociada=lote[3].replace("\n", "");;
        String photo_url=lote[4].replace("\n", "");

        float riesgo_de_escasez=Float.parseFloat(lote[5].replace("\n", ""));
        float ejecucion_sencilla=Float.parseFloat(lote[6].replace("\n", ""));
        float coste_en_origen=Float.parseFloat(lote[7].replace("\n", ""));
        float indice_de_ahorro_constructivo=Float.parseFloat(lote[8].replace("\n", ""));
        float resistencia_en_fachada_exterior=Float.parseFloat(lote[9].replace("\n", ""));
        float resistencia_en_cubiertas=Float.parseFloat(lote[10].replace("\n", ""));
        float resistencia_compresion=Float.parseFloat(lote[11].replace("\n", ""));
        float resistencia_traccion=Float.parseFloat(lote[12].replace("\n", ""));
        float resistencia_termica=Float.parseFloat(lote[13].replace("\n", ""));
        float resistencia_al_fuego=Float.parseFloat(lote[14].replace("\n", ""));
        float resistencia_acustica=Float.parseFloat(lote[15].replace("\n", ""));
        float resistencia_a_la_humedad=Float.parseFloat(lote[16].replace("\n", ""));
        float resistencia_quimica=Float.parseFloat(lote[17].replace("\n", ""));
        float resistencia_a_la_corrosion=Float.parseFloat(lote[18].replace("\n", ""));
        float nivel_de_contaminacion=Float.parseFloat(lote[19].replace("\n", ""));
        float posibilidad_de_reutilizacion=Float.parseFloat(lote[20].replace("\n", ""));
        float reciclado_cuando_acaba_su_vida_util=Float.parseFloat(lote[21].replace("\n", ""));
        float recuperable_cuando_retirado_del_edificio=Float.parseFloat(lote[22].replace("\n", ""));
        float valor_economico_retirado_edificio=Float.parseFloat(lote[23].replace("\n", ""));
        float durabilidad=Float.parseFloat(lote[24].replace("\n", ""));
        float radiactividad=Float.parseFloat(lote[25].replace("\n", ""));
        float co2=Float.parseFloat(lote[26].replace("\n", ""));


        // Indices 1, 3, 4, 27 and 39 stay as text; 0 and 2 are integers, and every other index
        // from 5 on is a float.
        String id_mapa=lote[27].replace("\n","");

        float valor_28=Float.parseFloat(lote[28].replace("\n", ""));
        float valor_29=Float.parseFloat(lote[29].replace("\n", ""));
        float valor_30=Float.parseFloat(lote[30].replace("\n", ""));
        float valor_31=Float.parseFloat(lote[31].replace("\n", ""));
        float valor_32=Float.parseFloat(lote[32].replace("\n", ""));
        float valor_33=Float.parseFloat(lote[33].replace("\n", ""));
        float valor_34=Float.parseFloat(lote[34].replace("\n", ""));
        float valor_35=Float.parseFloat(lote[35].replace("\n", ""));
        float valor_36=Float.parseFloat(lote[36].replace("\n", ""));
        float valor_37=Float.parseFloat(lote[37].replace("\n", ""));
        float valor_38=Float.parseFloat(lote[38].replace("\n", ""));

        String texto_39=lote[39].replace("\n","");

        float valor_40=Float.parseFloat(lote[40].replace("\n", ""));

        Float valoracion_del_material=Float.parseFloat(lote[41].replace("\n", "").trim());



    }



    /**
     * No new-task flag is added, so the adapter's context must be an Activity for startActivity to
     * succeed.
     */
    private void abrirMaterial() {
        Intent intent = new Intent(context, AbrirMaterial.class);
        intent.putExtra("accion", "cargar material");
        context.startActivity(intent);
    }



    @Override
    public void onItemClick(View v, int pos) {

    }

    /**
     * Field initializers run after super() stores the item view, so btn and txtnombre can be
     * looked up from itemView.
     */
    class MaterialViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{



        ButtonBarLayout btn = itemView.findViewById(R.id.btn);

        TextView txtnombre = itemView.findViewById(R.id.txtnombre);

        public ItemClickListener listener;
        public MaterialViewHolder(View itemMaterial) {

            super(itemMaterial);

        }

        @Override
        public void onClick(View view) {
            listener.onItemClick(view, getAdapterPosition());
        }




    }
}
