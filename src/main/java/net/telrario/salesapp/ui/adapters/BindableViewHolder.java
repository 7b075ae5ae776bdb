/*
 * Base row holder for the adapter: each subclass fills its own views for a given adapter position
 * when bind is called.
 */
package net.telrario.salesapp.ui.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

abstract class BindableViewHolder extends RecyclerView.ViewHolder {

    public BindableViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    abstract void bind(int position);
}
