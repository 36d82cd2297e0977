/*
 * Abstract binding base that passes its three constructor arguments unchanged to its parent.
 */
package app.databinding;

import android.view.View;

/**
 * 基类databinding
 */
public abstract class BaseDataBinding extends androidx.databinding.o_2 {
	protected BaseDataBinding(Object obj,View view,int i){
      super(obj,view,i);
	}
}
