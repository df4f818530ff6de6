/*
 * Shows one paid tuition order passed in as the "ec_data" Parcelable extra. initView looks up
 * every field view and initData fills them in. If the extra is missing, initData shows an error
 * and closes before touching any view. A QR code built from the order's identifiers is drawn,
 * along with the order text fields and a tappable receipt snapshot.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.SchoolTuitionHistory;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.helper.ImageCameraHelper;
import com.lorrovex.hyxs.helper.QRCodeUtil;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

public class FunSchoolTuitionHistoryDetail extends BaseActivity {
    ImageView ivQrcode;
    TextView tvOrderNo;
    TextView tvFeeName;
    TextView tvStudentName;
    TextView tvStudentGrade;
    TextView tvFreeTitle;
    TextView tvFreeDetail;
    TextView tvFreeAmount;
    TextView tvAmount;
    TextView tvPayTime;
    ImageView ivSnapImage;

    @Override
    protected int getLayoutId() {
        return R.layout.fun_school_tuition_history_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        setTitle("缴费详情");

        ivQrcode = findViewById(R.id.iv_qrcode);
        tvOrderNo = findViewById(R.id.tv_order_no);
        tvFeeName = findViewById(R.id.tv_fee_name);
        tvStudentName = findViewById(R.id.tv_student_name);
        tvStudentGrade = findViewById(R.id.tv_student_grade);
        tvFreeTitle = findViewById(R.id.tv_free_title);
        tvFreeDetail = findViewById(R.id.tv_free_detail);
        tvFreeAmount = findViewById(R.id.tv_free_amount);
        tvAmount = findViewById(R.id.tv_amount);
        tvPayTime = findViewById(R.id.tv_pay_time);
        ivSnapImage = findViewById(R.id.iv_snap_image);
    }

    @Override
    protected void initData() {
        // The key must match the one FunSchoolTuitionHistory puts into the Intent.
        final SchoolTuitionHistory data = getIntent().getParcelableExtra("ec_data");
        if (data == null) {
            toastError("未获取到支付信息");
            // finish plus return keeps the code below from dereferencing a null item.
            finish();
            return;
        }

        // The QR payload is the enp value and the order key joined by "|", for example "A|B"; the
        // bitmap is a 180 dp square, converted to pixels so it has the same physical size at every
        // screen density.
        ivQrcode.setImageBitmap(QRCodeUtil.createQRImage(data.getEnp() + "|" + data.getOrderKey(), ConvertUtils.dp2px(180), ConvertUtils.dp2px(180), null));
        tvOrderNo.setText(data.getOrderNo());
        tvFeeName.setText(data.getFeeName());
        tvStudentName.setText(data.getName());
        // The grade line takes the enterprise name from the logged-in student, not from the order,
        // and the organisation name from the order.
        tvStudentGrade.setText(getStudent().getEnterpriseName() + " - " + data.getOrgName());
        tvFreeTitle.setText("减免类型：" + data.getFreeTitle());
        tvFreeDetail.setText("减免详情：" + data.getFreeDetail());
        tvFreeAmount.setText("减免金额：" + data.getFreeAmount());
        tvAmount.setText("实缴金额：" + data.getAmount());
        tvPayTime.setText("支付时间：" + data.getPayTime());

        GlideHelper.loadPicture(data.getImage(), ivSnapImage, GlideHelper.LoadType.ROUNDED, -1);
        // Tapping the snapshot opens the same image URL in ImageCameraHelper's full viewer.
        ivSnapImage.setOnClickListener(v -> ImageCameraHelper.showImage(getActivity(), data.getImage()));
    }

    public boolean isRegEventBus() {
        return false;
    }
}
