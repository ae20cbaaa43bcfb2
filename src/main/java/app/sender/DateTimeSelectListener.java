package app.sender;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import viewmodel.CampaignViewModel;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the picked date and time into the view model; the displayed text is only checked, never
 * stored.
 */
public final class DateTimeSelectListener implements SingleDateAndTimePicker.OnDateChangedListener {
    public final SchedulePickerFragment fragment;

    @Override
    public final void onDateChanged(Date date, String displayed) {
        SchedulePickerFragment pickerFragment = fragment;
        int flags = SchedulePickerFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(pickerFragment, "this$0");
        Intrinsics.checkNotNull(displayed);
        Intrinsics.checkNotNull(date);
        CampaignViewModel viewModel = pickerFragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Date.getTime gives milliseconds since the Unix epoch, and that is the unit scheduledTime
        // receives.
        long tmemilis = date.getTime();

        Long scheduledMillis = Long.valueOf(tmemilis);
        viewModel.scheduledTime.setValue(scheduledMillis);
    }

    public DateTimeSelectListener(SchedulePickerFragment pickerFragment) {
        super();
        this.fragment = pickerFragment;
    }
}
