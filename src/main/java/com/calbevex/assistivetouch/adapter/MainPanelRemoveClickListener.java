/*
 * Click handler that resets the panel item two levels above the clicked view.
 */
package com.calbevex.assistivetouch.adapter;

import android.view.View;
import android.widget.LinearLayout;

final class MainPanelRemoveClickListener implements View.OnClickListener
{
	final MainPanelAdapter panelAdapter;
	MainPanelRemoveClickListener(MainPanelAdapter adapter){
		panelAdapter = adapter;
	}
	@Override
	public void onClick(final View v)
	{
		LinearLayout item;
		// A null parent or a grandparent that is not a LinearLayout throws; the exception is
		// printed and the click does nothing.
		try
		{
			item = (LinearLayout) v.getParent().getParent();
			if (item != null)
				panelAdapter.service.resetPanelItem(item);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
