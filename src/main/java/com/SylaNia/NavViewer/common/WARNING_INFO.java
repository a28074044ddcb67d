/*
 * Holds the warning screen's on/off state as 40 public boolean flags: four for the warning
 * controls and one for each individual alarm or error. A new instance starts with every flag
 * false, and callers read and write the fields directly because the class has no methods.
 */
package com.SylaNia.NavViewer.common;

public class WARNING_INFO {// アラーム

    /**
     * Sets all 40 flags to false in declaration order; Java already starts boolean fields as
     * false, so this spells out the initial state, and a flag added to the declaration but not
     * here still starts false.
     */
    public WARNING_INFO(){

        warningActive = false;
        sendAck = false;
        soundWarning = false;
        vibrationWarning = false;
        general_alaram = false;
        xte_alarm = false;
        anchor_watch_alarm = false;
        proximity_alarm = false;
        arrival_alarm = false;
        final_arrival_alarm = false;
        depth_alarm = false;
        sst_alarm = false;
        speed_alarm = false;
        trip_log_alarm = false;
        countdown_timer_alarm = false;
        alarm_clock = false;
        sirius_marine_watchbox = false;
        echo_guard_alarm = false;
        trigger_error = false;
        video_signal_error = false;
        bearing_pulse_error = false;
        heading_pulse_error = false;
        cpa_tcpa_alarm_arpa = false;
        cpa_tcpa_alarm_ais = false;
        proximity_ais_target_alarm = false;
        fish_alarm = false;
        fish_alarm_for_bottom_lock = false;
        control_unit_disconnection = false;
        heading_sensor_error = false;
        heading_sensor_switch = false;
        own_ship_position_error = false;
        waas_warning = false;
        sirius_receiver_disconnection = false;
        radar_disconnection = false;
        fish_finder_disconnection = false;
        open_network_error = false;
        battery_error = false;
        fan_error = false;
        cpu_temperature_error = false;
        inside_case_temperature_error = false;

    }

    /**
     * From general_alaram onward the flags match the NavViewerDef alarm IDs 0x06 to 0x29
     * one-to-one and in order, so the last, inside_case_temperature_error, pairs with 0x29; the
     * four flags before it pair with the warning, ACK, sound and vibration IDs 0x00 to 0x03.
     */
    public boolean
    warningActive,
            sendAck,
            soundWarning,
            vibrationWarning,
            general_alaram,
            xte_alarm,
            anchor_watch_alarm,
            proximity_alarm,
            arrival_alarm,
            final_arrival_alarm,
            depth_alarm,
            sst_alarm,
            speed_alarm,
            trip_log_alarm,
            countdown_timer_alarm,
            alarm_clock,
            sirius_marine_watchbox,
            echo_guard_alarm,
            trigger_error,
            video_signal_error,
            bearing_pulse_error,
            heading_pulse_error,
            cpa_tcpa_alarm_arpa,
            cpa_tcpa_alarm_ais,
            proximity_ais_target_alarm,
            fish_alarm,
            fish_alarm_for_bottom_lock,
            control_unit_disconnection,
            heading_sensor_error,
            heading_sensor_switch,
            own_ship_position_error,
            waas_warning,
            sirius_receiver_disconnection,
            radar_disconnection,
            fish_finder_disconnection,
            open_network_error,
            battery_error,
            fan_error,
            cpu_temperature_error,
            inside_case_temperature_error;

}
