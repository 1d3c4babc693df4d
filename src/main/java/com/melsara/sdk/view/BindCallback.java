/*
 * Receives the cancel and submit actions from the single-input bind dialog.
 */
package com.melsara.sdk.view;

public interface BindCallback
{


  //离开绑定
  void doCancel();


  //绑定
  void doBind(String input);


}
