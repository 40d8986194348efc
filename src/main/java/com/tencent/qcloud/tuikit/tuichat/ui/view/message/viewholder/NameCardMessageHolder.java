/*
 * Binds a name card message into a chat bubble. The holder looks up its name and avatar views
 * once. On each bind it copies the card's name and avatar into those views and makes the whole
 * content frame open a profile screen. The card's user ID and the message's nickname are passed as
 * the "userId" and "staffName" extras.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rentefen.ticketapp.im.ProfileActivity;
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.NameCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat bubble for a name card message. It shows the card's name and avatar. On tap it passes
 * the card's user ID and the message's nickname to the profile page (ProfileActivity).
 */
public class NameCardMessageHolder extends MessageContentHolder {

    public final static String TAG = NameCardMessageHolder.class.getSimpleName();

    private final TextView tvName;
    private final UserIconView ivAvatar;

    public NameCardMessageHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_name);
        ivAvatar = itemView.findViewById(R.id.iv_avatar);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.name_card_custom_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // The empty defaults leave the bubble blank, instead of failing, when a message of another
        // type reaches this holder.
        String name = "";
        String userId = "";
        String avatar = "";
        if (msg instanceof NameCardMessageBean) {
            NameCardMessageBean bean = (NameCardMessageBean) msg;
            name = bean.getName();
            userId = bean.getUserId_();
            avatar = bean.getAvatar();
        }

        tvName.setText(name);
        // The avatar view takes a list of icon sources, so the single avatar value is wrapped in a
        // one-item list.
        List<Object> imgList = new ArrayList<>();
        imgList.add(avatar);
        ivAvatar.setIconUrls(imgList);

        msgContentFrame.setClickable(true);
        // The user ID is copied into an effectively final local so the click lambda can capture
        // it.
        String targetUserId = userId;
        msgContentFrame.setOnClickListener(v -> {
            v.getContext().startActivity(new Intent(v.getContext(), ProfileActivity.class)
                    .putExtra("userId", targetUserId)
                    .putExtra("staffName", msg.getNickName()));
        });
    }
}
