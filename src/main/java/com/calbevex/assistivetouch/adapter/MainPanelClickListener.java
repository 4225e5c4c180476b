/*
 * Click handler that, whichever view was clicked, asks the EasyTouchService it was given to
 * refresh its main panel.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;

import com.calbevex.easytouch.EasyTouchService;

final class MainPanelClickListener implements View.OnClickListener
{
	final MainPanelAdapter panelAdapter;
	final EasyTouchService service;
	
	MainPanelClickListener(MainPanelAdapter adapter, EasyTouchService s)
	{
		panelAdapter = adapter;
		service = s;
	}

	@Override
	public void onClick(View v)
	{
		service.refreshMainPanel();
	}

}
