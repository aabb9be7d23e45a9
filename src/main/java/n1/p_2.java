package n1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stands for AndroidX's {@code androidx.fragment.app.Fragment}. Subclasses override the short
 * names of its lifecycle ({@code E} onCreate, {@code F} onCreateView, {@code P} onViewCreated,
 * {@code I} onDestroyView, {@code N} onStart, {@code K} onPause, {@code O} onStop, {@code H} onDestroy,
 * {@code C} onActivityResult) and call the short names of its accessors: {@code S} requireActivity,
 * {@code T} requireContext, {@code getHostActivity} getActivity, {@code U} requireView, {@code o} getContext, {@code m} getActivity,
 * {@code n} getChildFragmentManager, {@code p} getLayoutInflater, {@code s} getResources, {@code t}
 * getString, {@code u} getString with arguments, {@code v} getViewLifecycleOwner, {@code y} isAdded, {@code Y} startActivity,
 * {@code Z} startActivityForResult; {@code M} is the parent fragment.
 */
public class p_2 extends BaseFragment {
    public p_2 M;
    /** Set once onDestroyView has run. */
    public boolean U;
    /** The fragment's view, between onViewCreated and onDestroyView. */
    public View W;

    public void E(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View F(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void P(View view, Bundle savedInstanceState) {
    }

    public void I() {
        U = true;
    }

    public void N() {
    }

    public void K() {
    }

    public void O() {
    }

    public void H() {
    }

    @Override
    public void onStart() {
        super.onStart();
        N();
    }

    @Override
    public void onPause() {
        super.onPause();
        K();
    }

    @Override
    public void onStop() {
        super.onStop();
        O();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        H();
    }

    public void C(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        C(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Fragment parent = getParentFragment();
        M = parent instanceof p_2 ? (p_2) parent : null;
        E(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return F(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        W = view;
        P(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        I();
        W = null;
    }

    public final FragmentActivity S() {
        return requireActivity();
    }

    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    public final FragmentActivity requireHostActivity() {
        return requireActivity();
    }

    public final Context T() {
        return requireContext();
    }

    public final View U() {
        return requireView();
    }

    public final Context o() {
        return getContext();
    }

    public final Activity m() {
        return getActivity();
    }

    public final e0_2 n() {
        return new e0_2(getChildFragmentManager());
    }

    public final LayoutInflater p() {
        return getLayoutInflater();
    }

    public final Resources s() {
        return getResources();
    }

    public final String t(int resId) {
        return getString(resId);
    }

    public final String u(Object[] args, int resId) {
        return getString(resId, args);
    }

    public final LifecycleOwner v() {
        return getViewLifecycleOwner();
    }

    public final boolean y() {
        return isAdded();
    }

    public final void Y(Intent intent, Bundle options) {
        startActivity(intent, options);
    }

    public final void Z(int requestCode, Intent intent) {
        startActivityForResult(intent, requestCode);
    }

    public final void startForResult(int requestCode, Intent intent) {
        startActivityForResult(intent, requestCode);
    }
}
