package app.sender;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import app.campaign.viewmodel.CampaignViewModel;

import java.util.Date;

/**
 * Passes the picked date and time into the view model; the displayed text is only checked, never
 * stored.
 */
public final class DateTimeSelectListener implements SingleDateAndTimePicker.OnDateChangedListener {
    public final SchedulePickerFragment fragment;

    @Override
    public final void onDateChanged(Date date, String displayed) {
        SchedulePickerFragment pickerFragment = fragment;
        int flags = SchedulePickerFragment.DEFAULT_FLAGS;
        md.h_2.f(pickerFragment, "this$0");
        md.h_2.c(displayed);
        md.h_2.c(date);
        CampaignViewModel viewModel = pickerFragment.contactsViewModel;
        if (viewModel == null) {
            md.h_2.l("contactsViewModel");
            throw null;
        }

        // Date.getTime gives milliseconds since the Unix epoch, and that is the unit scheduledTime
        // receives.
        long tmemilis = date.getTime();

        Long scheduledMillis = Long.valueOf(tmemilis);
        viewModel.scheduledTime.h(scheduledMillis);
    }

    public DateTimeSelectListener(SchedulePickerFragment pickerFragment) {
        super();
        this.fragment = pickerFragment;
    }
}
