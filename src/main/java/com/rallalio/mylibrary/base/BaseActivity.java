/*
 * Base for activities whose view comes from a generated ViewBinding: onCreate reads the binding
 * class from the subclass's type argument, calls its static inflate(LayoutInflater) by reflection,
 * shows the root and then hands over to initData(). The subclass must extend this class directly
 * with a concrete binding type, because only the immediate generic superclass is read.
 */
package com.rallalio.mylibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/**
 * Inflates the binding named by the type argument, sets it as content, then calls initData().
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB binding;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the first type argument of the direct superclass, e.g. ActivityH5Binding for
        // H5Activity.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // inflate is static, so the receiver is null; any reflective failure becomes an
            // unchecked exception that ends onCreate.
            binding = (VB) type.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        setContentView(binding.getRoot());
        // Runs after setContentView, so initData may use binding's views.
        initData();
    }

    protected abstract void initData();
}
