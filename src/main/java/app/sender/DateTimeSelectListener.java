/*
 * Copies each date picked in the schedule picker's SingleDateAndTimePicker into the fragment's
 * view model as epoch milliseconds in scheduledTime.
 */
package app.sender;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import viewmodel.CampaignViewModel;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DateTimeSelectListener implements SingleDateAndTimePicker.OnDateChangedListener {
    public final SchedulePickerFragment fragment;

    @Override
    public final void onDateChanged(Date date, String displayed) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNull(displayed);
        Intrinsics.checkNotNull(date);
        CampaignViewModel viewModel = fragment.viewModel;
        // A date change while viewModel is still null throws an uninitialized-property exception.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // getTime gives milliseconds since the epoch; the displayed text is not used.
        viewModel.scheduledTime.setValue(date.getTime());
    }

    public DateTimeSelectListener(SchedulePickerFragment pickerFragment) {
        super();
        this.fragment = pickerFragment;
    }
}
