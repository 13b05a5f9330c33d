/*
 * Shows the level map in a lazily created fragment and starts the game over it. On first
 * visibility it attaches a level adapter to the shared list, routes the view model's level data
 * through getLevelList into that adapter, and wires the play button. Tapping play fades in three
 * cloud images. Only when that animation ends are the clouds hidden and the host activity asked to
 * start the game in the flUnity3d container, which exitUnity3D empties again.
 */
package com.obvadex.dou;

import android.animation.Animator;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.base.DataBindingVars;
import com.obvadex.base.fragment.MvvmLazyLiveDataFragment;
import com.obvadex.dou.BR;
import com.obvadex.dou.DouPainterActivity;
import com.obvadex.dou.R;
import com.obvadex.dou.adapter.DouPainterLevelAdapter;
import com.obvadex.dou.bean.LevelBean;
import com.obvadex.dou.databinding.DouFragmentBinding;
import com.obvadex.dou.util.DouPainterAnimUtils;
import com.obvadex.dou.viewmodel.DouPainterViewModel;

import java.util.ArrayList;
import java.util.List;

public class DouPainterFragment extends MvvmLazyLiveDataFragment<DouFragmentBinding, DouPainterViewModel> {
    /**
     * Handed to the adapter by reference in onFragmentFirstVisible, which fills it with the
     * server's level pages.
     */
    List<List<LevelBean.LevelData>> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.dou_fragment;
    }

    @Override
    public DataBindingVars getBindingVariable() {
        // Exposes mViewModel to dou_fragment as its vm variable, so layout expressions on vm use
        // the same instance the fragment observes.
        return new DataBindingVars().addBindingParam(BR.vm, mViewModel);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        DouPainterLevelAdapter adapter = new DouPainterLevelAdapter(list);
        mDataBinding.recycleView.setAdapter(adapter);
        // Each level-data emission passes its levelDataList to getLevelList and observes the
        // result, whose pages replace the adapter's data through setList. The inner observe is
        // registered again on every emission, and both observers use this fragment as lifecycle
        // owner.
        mViewModel.getLevelData().observe(this, levelBean -> mViewModel.getLevelList(levelBean.levelDataList).observe(this, adapter::setList));

        // loadGif runs half a second later on the RecyclerView's message queue.
        mDataBinding.recycleView.postDelayed(() -> {
            loadGif();
        }, 500);
        mDataBinding.stPlay.setOnClickListener(view -> loadUnity3D());
    }

    private void loadGif() {
    }

    private void loadUnity3D() {
        DouPainterAnimUtils.cloudFadeIn(mDataBinding.ivCloud1, mDataBinding.ivCloud2, mDataBinding.ivCloud3, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The clouds are hidden before showUnity3D so they do not stay on screen once the
                // game is shown.
                mDataBinding.ivCloud1.setVisibility(View.GONE);
                mDataBinding.ivCloud2.setVisibility(View.GONE);
                mDataBinding.ivCloud3.setVisibility(View.GONE);
                showUnity3D();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Children are cleared before the container is shown, so repeated calls do not stack views.
     * Nothing happens once the fragment is detached. The cast requires the host to be
     * DouPainterActivity, whose player runs the game.
     */
    public void showUnity3D() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DouPainterActivity painterActivity = (DouPainterActivity) activity;
            mDataBinding.flUnity3d.removeAllViews();
            mDataBinding.flUnity3d.setVisibility(View.VISIBLE);
            painterActivity.showUnity3D();
        }
    }

    /**
     * Empties the game container. Unlike showUnity3D, it neither changes the container's
     * visibility nor calls the activity, so a container that was shown stays VISIBLE and empty.
     */
    public void exitUnity3D() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DouPainterActivity painterActivity = (DouPainterActivity) activity;
            mDataBinding.flUnity3d.removeAllViews();
        }
    }
}
