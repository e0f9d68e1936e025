/*
 * Chart data that can report whether it is valid; ChartView keeps only valid data.
 */
package app.chart;

public interface ChartData {
    boolean isValid();
}
