package app.widget;

import kotlin.jvm.functions.Function1;

public final class ScheduleAdapter implements Function1 {
    public final int kind;
    public final Object target;
    public final int offset;

    public ScheduleAdapter(int offset, int kind, Object target){this.kind=kind; this.target=target; this.offset=offset;}

    @Override
public Object invoke(Object input) {switch(kind){
case 0:
  // Index is offset*10+20+input, e.g. offset 2 and input 3 read slot 43. input must be an Integer.
  return ((Number)((RequestCodes)target).valueAt(offset*10+20 + (int)input)).intValue();
default:
  WidgetTodaySummary summary=(WidgetTodaySummary)input;
  // kind 1: "sleep" adds to sleep minutes, anything else to outdoor minutes
  return ((String)target).equals("sleep")
    ? WidgetTodaySummary.copy(summary,null,0,summary.sleepMinutes+offset,0,0,0,0,null,0L,0L,null,0L,65527)
    : WidgetTodaySummary.copy(summary,null,0,0,summary.outdoorMinutes+offset,0,0,0,null,0L,0L,null,0L,65519);}}}
