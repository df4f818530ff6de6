/*
 * Binds the fragment_university_introduction layout: inflate builds it from the resource and hands
 * the root to bind. bind resolves twenty-four descendant views (a map view, an image list, a
 * scroll view and text fields of three classes) and stores them with the LinearLayout root in
 * final fields. The fields are set only through the private constructor, so holders of this object
 * see a fixed set of views that all come from one tree. Filling those views with content is left
 * to the code that owns the binding.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.ExpandableTextView;

public final class FragmentUniversityIntroductionBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind finds every public field below it, never at the root itself.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Map view from the com.baidu.mapapi library. bind only locates it and makes no calls on it,
     * so any setup of the map belongs to whoever holds this binding.
     */
    @NonNull
    public final TextureMapView mapPosition;

    /**
     * A plain RecyclerView; the binding sets neither an adapter nor a layout manager on it.
     */
    @NonNull
    public final RecyclerView rvUniversityImages;

    @NonNull
    public final TextView tvAbroadIndex;

    @NonNull
    public final TextView tvApratIntro;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvCreateIndex;

    @NonNull
    public final TextView tvCreateYear;

    @NonNull
    public final TextView tvDoctorPoint;

    /**
     * Declared as AppCompatTextView, like tvScholarRank and tvWorkRank. The layout must produce
     * that class or a subclass under this id, or bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvEnvironmentalLevel;

    @NonNull
    public final TextView tvFoodIntro;

    /**
     * ExpandableTextView comes from the app's own widget package; tvRegulations uses the same
     * class and follows the same type rule.
     */
    @NonNull
    public final ExpandableTextView tvIntroduction;

    @NonNull
    public final TextView tvMasterIndex;

    @NonNull
    public final TextView tvMasterPoint;

    @NonNull
    public final TextView tvNumberOfBook;

    @NonNull
    public final TextView tvNumberOfPeople;

    @NonNull
    public final TextView tvProvinceCity;

    @NonNull
    public final TextView tvPupilsRank;

    @NonNull
    public final ExpandableTextView tvRegulations;

    @NonNull
    public final AppCompatTextView tvScholarRank;

    @NonNull
    public final TextView tvTeacherRank;

    @NonNull
    public final TextView tvWebAddress;

    @NonNull
    public final TextView tvWorkIndex;

    @NonNull
    public final AppCompatTextView tvWorkRank;

    /**
     * Scroll container found as a descendant and checked last in bind.
     */
    @NonNull
    public final NestedScrollView vNsv;

    /**
     * Takes the root plus twenty-four views in field order. Since most are TextView, swapping two
     * arguments would still compile and point each field at the wrong view, so the call in bind
     * must keep this order.
     */
    private FragmentUniversityIntroductionBinding(@NonNull LinearLayout rootView,
            @NonNull TextureMapView mapPosition, @NonNull RecyclerView rvUniversityImages,
            @NonNull TextView tvAbroadIndex, @NonNull TextView tvApratIntro,
            @NonNull TextView tvArea, @NonNull TextView tvCreateIndex, @NonNull TextView tvCreateYear,
            @NonNull TextView tvDoctorPoint, @NonNull AppCompatTextView tvEnvironmentalLevel,
            @NonNull TextView tvFoodIntro, @NonNull ExpandableTextView tvIntroduction,
            @NonNull TextView tvMasterIndex, @NonNull TextView tvMasterPoint,
            @NonNull TextView tvNumberOfBook, @NonNull TextView tvNumberOfPeople,
            @NonNull TextView tvProvinceCity, @NonNull TextView tvPupilsRank,
            @NonNull ExpandableTextView tvRegulations, @NonNull AppCompatTextView tvScholarRank,
            @NonNull TextView tvTeacherRank, @NonNull TextView tvWebAddress,
            @NonNull TextView tvWorkIndex, @NonNull AppCompatTextView tvWorkRank,
            @NonNull NestedScrollView vNsv) {
        this.rootView = rootView;
        this.mapPosition = mapPosition;
        this.rvUniversityImages = rvUniversityImages;
        this.tvAbroadIndex = tvAbroadIndex;
        this.tvApratIntro = tvApratIntro;
        this.tvArea = tvArea;
        this.tvCreateIndex = tvCreateIndex;
        this.tvCreateYear = tvCreateYear;
        this.tvDoctorPoint = tvDoctorPoint;
        this.tvEnvironmentalLevel = tvEnvironmentalLevel;
        this.tvFoodIntro = tvFoodIntro;
        this.tvIntroduction = tvIntroduction;
        this.tvMasterIndex = tvMasterIndex;
        this.tvMasterPoint = tvMasterPoint;
        this.tvNumberOfBook = tvNumberOfBook;
        this.tvNumberOfPeople = tvNumberOfPeople;
        this.tvProvinceCity = tvProvinceCity;
        this.tvPupilsRank = tvPupilsRank;
        this.tvRegulations = tvRegulations;
        this.tvScholarRank = tvScholarRank;
        this.tvTeacherRank = tvTeacherRank;
        this.tvWebAddress = tvWebAddress;
        this.tvWorkIndex = tvWorkIndex;
        this.tvWorkRank = tvWorkRank;
        this.vNsv = vNsv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUniversityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and attaching nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUniversityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout root, not the parent, so the cast in
        // bind applies to the LinearLayout. A given parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_university_introduction, parent, false);
        // attachToParent true with a null parent fails in addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUniversityIntroductionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets any failed lookup skip the constructor call and fall through to
        // the throw. Because id is assigned before each lookup, on exit it names the first view
        // that was not found.
        missingId: {
            id = R.id.mapPosition;
            // findChildViewById returns through a generic type, so the cast to TextureMapView
            // happens at this assignment. A view with the right id but another class throws
            // ClassCastException rather than counting as missing.
            TextureMapView mapPosition = ViewBindings.findChildViewById(rootView, id);
            if (mapPosition == null) {
                break missingId;
            }

            id = R.id.rvUniversityImages;
            RecyclerView rvUniversityImages = ViewBindings.findChildViewById(rootView, id);
            if (rvUniversityImages == null) {
                break missingId;
            }

            id = R.id.tvAbroadIndex;
            TextView tvAbroadIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvAbroadIndex == null) {
                break missingId;
            }

            id = R.id.tvApratIntro;
            TextView tvApratIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvApratIntro == null) {
                break missingId;
            }

            id = R.id.tvArea;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tvCreateIndex;
            TextView tvCreateIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateIndex == null) {
                break missingId;
            }

            id = R.id.tvCreateYear;
            TextView tvCreateYear = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateYear == null) {
                break missingId;
            }

            id = R.id.tvDoctorPoint;
            TextView tvDoctorPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctorPoint == null) {
                break missingId;
            }

            id = R.id.tvEnvironmentalLevel;
            AppCompatTextView tvEnvironmentalLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvEnvironmentalLevel == null) {
                break missingId;
            }

            id = R.id.tvFoodIntro;
            TextView tvFoodIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvFoodIntro == null) {
                break missingId;
            }

            id = R.id.tvIntroduction;
            // Needs ExpandableTextView itself or a subclass, not just any TextView.
            ExpandableTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduction == null) {
                break missingId;
            }

            id = R.id.tvMasterIndex;
            TextView tvMasterIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvMasterIndex == null) {
                break missingId;
            }

            id = R.id.tvMasterPoint;
            TextView tvMasterPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvMasterPoint == null) {
                break missingId;
            }

            id = R.id.tvNumberOfBook;
            TextView tvNumberOfBook = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOfBook == null) {
                break missingId;
            }

            id = R.id.tvNumberOfPeople;
            TextView tvNumberOfPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOfPeople == null) {
                break missingId;
            }

            id = R.id.tvProvinceCity;
            TextView tvProvinceCity = ViewBindings.findChildViewById(rootView, id);
            if (tvProvinceCity == null) {
                break missingId;
            }

            id = R.id.tvPupilsRank;
            TextView tvPupilsRank = ViewBindings.findChildViewById(rootView, id);
            if (tvPupilsRank == null) {
                break missingId;
            }

            id = R.id.tvRegulations;
            ExpandableTextView tvRegulations = ViewBindings.findChildViewById(rootView, id);
            if (tvRegulations == null) {
                break missingId;
            }

            id = R.id.tvScholarRank;
            AppCompatTextView tvScholarRank = ViewBindings.findChildViewById(rootView, id);
            if (tvScholarRank == null) {
                break missingId;
            }

            id = R.id.tvTeacherRank;
            TextView tvTeacherRank = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherRank == null) {
                break missingId;
            }

            id = R.id.tvWebAddress;
            TextView tvWebAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvWebAddress == null) {
                break missingId;
            }

            id = R.id.tvWorkIndex;
            TextView tvWorkIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkIndex == null) {
                break missingId;
            }

            id = R.id.tvWorkRank;
            AppCompatTextView tvWorkRank = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkRank == null) {
                break missingId;
            }

            id = R.id.vNsv;
            // findChildViewById skips the view it is called on, so vNsv must be a child or deeper.
            // A root carrying this id would still break here.
            NestedScrollView vNsv = ViewBindings.findChildViewById(rootView, id);
            if (vNsv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even after every lookup
            // succeeded.
            return new FragmentUniversityIntroductionBinding((LinearLayout) rootView, mapPosition,
                    rvUniversityImages, tvAbroadIndex, tvApratIntro, tvArea, tvCreateIndex,
                    tvCreateYear, tvDoctorPoint, tvEnvironmentalLevel, tvFoodIntro, tvIntroduction,
                    tvMasterIndex, tvMasterPoint, tvNumberOfBook, tvNumberOfPeople, tvProvinceCity,
                    tvPupilsRank, tvRegulations, tvScholarRank, tvTeacherRank, tvWebAddress,
                    tvWorkIndex, tvWorkRank, vNsv);
        }
        // Example: with both tvArea and vNsv absent, the lookup breaks at tvArea, so only tvArea's
        // resource name appears in the message. vNsv is reported only on a later bind, once tvArea
        // is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
