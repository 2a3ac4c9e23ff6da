package net.zalralio.maze.views.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.net.URISyntaxException;

import net.zalralio.maze.MazeApplication;
import net.zalralio.maze.lite2.R;
import net.zalralio.maze.util.InetUtils;
import net.zalralio.maze.util.LogUtil;
import net.zalralio.maze.util.StringUtils;

/**
 * Clase de utilidad para crear y mostrar distintas vistas de dialogos
 */
public class DialogBuilder {

	/**
	 * Muestra el dialogo para mostrar "Acerca de ..."
	 * 
	 * @param context
	 *            El contexto base del dialogo
	 */
	public static void showAboutAppDialog(final Context context) {
		// The builder is shown only at the end, after every view in the inflated layout has been
		// filled in.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);

		final LayoutInflater factory = LayoutInflater.from(context);
		// Inflated with a null parent because the dialog supplies its own container, so the layout
		// root's own layout params are ignored.
		final View aboutDialog = factory.inflate(
				R.layout.dialog_app_about, null);

		builder.setTitle(R.string.app_action_about)
				.setView(aboutDialog)
				.setPositiveButton(R.string.dialog_option_close,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
							}
						});

		// These casts assume dialog_app_about holds each id with that widget type; a missing id
		// gives a NullPointerException here.
		ImageView appImage = ((ImageView) aboutDialog
				.findViewById(R.id.DialogAboutAppImage));
		appImage.setImageResource(R.mipmap.ic_launcher);

		TextView appText = ((TextView) aboutDialog
				.findViewById(R.id.DialogAboutAppText));
		// The about text is stored as HTML markup and rendered through Html.fromHtml.
		appText.setText(Html.fromHtml(context
				.getString(R.string.dialog_message_about)));

		TextView appURL = ((TextView) aboutDialog
				.findViewById(R.id.DialogAboutVendorURL));
		appURL.setText(R.string.app_vendor_url);
		// Linkify.ALL makes web URLs, email addresses, phone numbers and map addresses in the
		// vendor text clickable.
		Linkify.addLinks(appURL, Linkify.ALL);

		TextView appProVersionURL = ((TextView) aboutDialog
				.findViewById(R.id.DialogAboputProVersionURL));
		// The pro-version link is always hidden here.
		appProVersionURL.setVisibility(View.GONE);

		ImageView moreAppsImage = (ImageView) aboutDialog
				.findViewById(R.id.DialogAboutMoreAppsImage);
		moreAppsImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				openAndroidMarket(context);
			}
		});

		builder.show();
	}

	/**
	 * Opens the vendor's market page; a malformed URI is only logged, so the tap then has no
	 * visible effect.
	 */
	public static void openAndroidMarket(final Context context) {
		try {
			InetUtils.openUrl(context, InetUtils.getZalralioMarketUri());
		} catch (URISyntaxException exp) {
			LogUtil.error("Error opening Market URL: " + exp.getMessage());
		}
	}

	/**
	 * Muestra la opcion de compartir la app
	 * 
	 * @param context
	 *            El contexto base del dialogo
	 */
	public static void showSharedThisDialog(final Context context) {
		// Default share content: the subject comes from resources and the body is the app's market
		// URI.
		final String mailSubject = context
				.getString(R.string.dialog_message_share_text);
		final String mailBody = MazeApplication.getDefaultAppMarketUri();

		showSharedThisDialog(context, mailSubject, mailBody);
	}

	/**
	 * Muestra la opcion de compartir la app
	 * 
	 * @param context
	 *            El contexto base del dialogo
	 */
	public static void showSharedThisDialog(final Context context,
			final String mailSubject, final String mailBody) {
		final Intent sentTo = new Intent(android.content.Intent.ACTION_SEND);
		sentTo.setType("text/*"); // Set file type
		sentTo.putExtra(android.content.Intent.EXTRA_SUBJECT, mailSubject); // Set
																			// Subject
		sentTo.putExtra(android.content.Intent.EXTRA_TEXT, mailBody);
		context.startActivity(Intent.createChooser(sentTo,
				context.getString(R.string.dialog_message_share_title)));
	}

	/**
	 * Muestra los ultimos cambios de la app
	 * 
	 * @param context
	 *            El contexto base del dialogo
	 */
	public static void showLatestChangesDialog(final Context context) {
		// The changes are marked as seen before the dialog appears, so they count as seen however
		// the dialog is closed.
		MazeApplication.savePrefShowChanges();
		DialogBuilder.showMoreDescriptionDialog(
				context,
				context.getString(R.string.text_label_latest_changes),
				context.getString(R.string.text_description_latest_changes),
				R.mipmap.ic_launcher);
	}

	/**
	 * Muestra el dialogo de la descripcion de dos cadenas, titulo y texto
	 * 
	 * @param context
	 *            El contexto base del dialogo
	 * @param title
	 *            El titulo del dialogo
	 * @param description
	 *            El mensaje o descripcion del dialogo
	 * @param image
	 *            La imagen del dialogo
	 */
	public static void showMoreDescriptionDialog(final Context context,
			final String title, final String description, final int image) {
		// The description is parsed as HTML, so plain-text newlines collapse and line breaks need
		// markup.
		showMoreDescriptionDialog(context, title,
				Html.fromHtml(description), image);
	}

	/**
	 * Muestra el dialogo de la descripcion de un <code>titulo</code> y un texto
	 * de tipo <code>Spanned</code>
	 * 
	 * @param context
	 *            El contexto base del dialogo
	 * @param title
	 *            El titulo del dialogo
	 * @param description
	 *            El mensaje o descripcion del dialgo
	 * @param image
	 *            La imagen del dialogo
	 */
	public static void showMoreDescriptionDialog(final Context context,
			final String title, final Spanned description, final int image) {

		final LayoutInflater factory = LayoutInflater.from(context);
		// Not attached to a parent; the dialog takes the view through setView.
		final View moreDescriptionView = factory.inflate(
				R.layout.dialog_app_more_description, null, false);

		TextView text = ((TextView) moreDescriptionView
				.findViewById(R.id.MoreDescriptionText));
		text.setText(description);

		ImageView appImage = ((ImageView) moreDescriptionView
				.findViewById(R.id.MoreDescriptionImage));
		// image must be a drawable or mipmap resource id.
		appImage.setImageResource(image);

		AlertDialog.Builder b = new AlertDialog.Builder(context)
				.setTitle(title)
				.setView(moreDescriptionView)
				.setPositiveButton(R.string.dialog_option_close,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
							}
						});

		b.show();
	}

	/**
	 * Muestra el dialogo para salir de la aplicacion
	 * 
	 * @param context
	 *            El contexto base del dialogo
	 */
	public static void showExitDialog(final Activity context) {
		// Yes finishes only the given activity; No has a null listener, which just dismisses the
		// dialog.
		new AlertDialog.Builder(context)
				.setTitle(R.string.app_action_exit)
				.setMessage(R.string.dialog_message_exit)
				.setPositiveButton(R.string.dialog_option_yes,
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									final int which) {
								context.finish();
							}
						}).setNegativeButton(R.string.dialog_option_no, null)
				.show();
	}

	/**
	 * Muestra el dialogo cuando no se tiene una conexion a internet
	 * 
	 * @param activity
	 *            La actividad actual
	 */
	public static void showNoConnectionDialog(final Activity activity) {
		// Reuses the description dialog, so the no-connection message is parsed as HTML.
		DialogBuilder.showMoreDescriptionDialog(activity,
				activity.getString(R.string.app_action_information),
				activity.getString(R.string.dialog_message_no_inet),
				R.mipmap.ic_launcher);
	}

	/**
	 * Abre la aplicacion para enviar un correo
	 * 
	 * @param context
	 *            Una referencia al activity actual
	 */
	public static void openEmailApp(final Context context) {
		// The empty cc and body are skipped by getSendEmailIntent, so only the recipient and
		// subject reach the mail app.
		final Intent sentTo = getSendEmailIntent(
				context.getString(R.string.app_vendor_email), "",
				context.getString(R.string.app_name), "", null);
		context.startActivity(sentTo);
	}

	/**
	 * Obtiene el objeto <code>Intent</code> para enviar un correo
	 * 
	 * @param sentTo
	 *            Receptor del correo
	 * @param cc
	 *            Receptor del correo, copia
	 * @param subject
	 *            Asunto
	 * @param body
	 *            Cuerpo del mensaje
	 * @param attachment
	 *            Una referencia al archivo adjunto
	 * @return El intent para enviar el correo
	 */
	public static Intent getSendEmailIntent(final String sentTo,
			final String cc, final String subject, final CharSequence body,
			final File attachment) {
		// ACTION_SENDTO with a mailto: data URI limits the handlers to email apps.
		final Intent out = new Intent(Intent.ACTION_SENDTO);
		out.setType("message/rfc822");

		final StringBuilder _sentTo = new StringBuilder();
		_sentTo.append("mailto:");
		// A null recipient gives a bare "mailto:" URI, leaving the address for the user to fill
		// in.
		if (sentTo == null) {
			_sentTo.append("");
		} else {
			_sentTo.append(sentTo);
		}

		out.setData(Uri.parse(_sentTo.toString()));
		// Extras are added only for non-empty values; empty ones leave the mail app's fields
		// blank.
		if (isNotEmpty(cc)) {
			out.putExtra(android.content.Intent.EXTRA_CC, new String[] { cc });
		}
		if (isNotEmpty(subject)) {
			out.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		}
		// body is a CharSequence, so this uses the overload that calls length() and needs a
		// non-null value.
		if (isNotEmpty(body)) {
			out.putExtra(android.content.Intent.EXTRA_TEXT, body);
		}

		if (attachment != null) {
			// The attachment is passed as a file URI built from the given path.
			out.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(attachment));
		}
		return out;
	}

	/**
	 * Requires a non-null value; an empty sequence returns false.
	 */
	private static boolean isNotEmpty(final CharSequence body) {
		return body.length() > 0;
	}

	/**
	 * String overload; emptiness is decided by StringUtils.isEmpty.
	 */
	private static boolean isNotEmpty(final String cc) {
		return !StringUtils.isEmpty(cc);
	}

	/**
	 * Muestra la pared de LeadBolt
	 * 
	 * @param activity
	 *            La actividad actual
	 */
	public static void showLeadBoltWall(final Activity activity) {
		// Without a connection the information dialog is shown instead of opening the viewer.
		if (InetUtils.haveInternetAvailable(activity)) {
			openWebView(getLeadBoltFullUrl(), activity);
		} else {
			DialogBuilder.showNoConnectionDialog(activity);
		}
	}

	/**
	 * Abre un activity para cargar el url seleccionado
	 * 
	 * @param url
	 *            El url a cargar en el web view
	 * @param activity
	 *            El activity actual que abrio el mensaje
	 */
	private static void openWebView(final String url, final Activity activity) {
		// The URL travels under the extra key "url"; WebViewer has to read the same key.
		final Intent i = new Intent(activity, WebViewer.class);
		final Bundle bundle = new Bundle();
		bundle.putString("url", url);
		i.putExtras(bundle);
		activity.startActivity(i);
	}

	private static String getLeadBoltFullUrl() {
		return getLeadBoltBaseUrl() + MazeApplication.getLeadBoltWallId();
	}

	private static String getLeadBoltBaseUrl() {
		return MazeApplication.getLeadBoltWallUrl();
	}

	/**
	 * Muestra la pantalla para preferencias
	 * 
	 * @param activity
	 *            La actividad actual donde se invoca la operacion
	 */
	public static void showPreferencesDialog(final Activity activity) {
		final Intent preferencesIntent = new Intent(activity, MazePreferences.class);
		activity.startActivity(preferencesIntent);
	}
}
