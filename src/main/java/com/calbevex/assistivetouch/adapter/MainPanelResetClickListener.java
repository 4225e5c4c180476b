/*
 * Click handler that asks the adapter's service to show the main panel, whichever view was
 * clicked.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;

final class MainPanelResetClickListener implements View.OnClickListener
{
	final MainPanelAdapter panelAdapter;
	MainPanelResetClickListener(MainPanelAdapter adapter){
		panelAdapter = adapter;
	}
	@Override
    public void onClick(final View view){
	    panelAdapter.service.showMainPanel();
    }

}
