/*
 * Declares a single no-argument callback, onGuideStep, for signalling a guide step.
 */
package com.calbevex.easytouch.ui350;

public abstract interface GuideStepCallback
{
  public abstract void onGuideStep();
}
