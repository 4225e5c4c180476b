/*
 * Long-click handler that asks the EasyTouchService to reset its panel timeout. It returns true so
 * the long click is consumed and no ordinary click follows.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;

import com.calbevex.easytouch.EasyTouchService;

final class MainPanelLongClickListener implements View.OnLongClickListener
{
	final MainPanelAdapter panelAdapter;
	final EasyTouchService service;
	
	MainPanelLongClickListener(MainPanelAdapter adapter, EasyTouchService s)
	{
		panelAdapter = adapter;
		service = s;
	}

	@Override
	public boolean onLongClick(View view)
	{
		service.resetPanelTimeout();
		return true;
	}

}
